/*
 * Builds AddItemToFavoritesUseCase objects for Dagger from a list repository provider and an entry
 * repository provider. get() reads both and passes them to newInstance, which calls the
 * constructor with the list repository first.
 */
package gov.fendabex.mobileapp.userlists.data.interaction.item;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.userlists.data.repository.UserEntryRepository;
import gov.fendabex.mobileapp.userlists.data.repository.UserListRepository;

public final class AddItemToFavoritesUseCase_Factory implements Factory<AddItemToFavoritesUseCase> {
  /**
   * Read first in get(), since the constructor takes the list repository before the entry
   * repository.
   */
  private final Provider<UserListRepository> userListRepositoryProvider;

  /**
   * Read second in get(), matching the constructor's second parameter.
   */
  private final Provider<UserEntryRepository> userEntryRepositoryProvider;

  public AddItemToFavoritesUseCase_Factory(Provider<UserListRepository> userListRepositoryProvider,
      Provider<UserEntryRepository> userEntryRepositoryProvider) {
    this.userListRepositoryProvider = userListRepositoryProvider;
    this.userEntryRepositoryProvider = userEntryRepositoryProvider;
  }

  @Override
  public AddItemToFavoritesUseCase get() {
    // Both providers are read on every call and a new use case is returned each time, list
    // repository resolved before entry repository.
    return newInstance(userListRepositoryProvider.get(), userEntryRepositoryProvider.get());
  }

  public static AddItemToFavoritesUseCase_Factory create(
      Provider<UserListRepository> userListRepositoryProvider,
      Provider<UserEntryRepository> userEntryRepositoryProvider) {
    return new AddItemToFavoritesUseCase_Factory(userListRepositoryProvider, userEntryRepositoryProvider);
  }

  /**
   * Parameter order is list repository then entry repository, the reverse of
   * GetFavoritesParksUseCase_Factory, so callers must not swap them.
   */
  public static AddItemToFavoritesUseCase newInstance(UserListRepository userListRepository,
      UserEntryRepository userEntryRepository) {
    return new AddItemToFavoritesUseCase(userListRepository, userEntryRepository);
  }
}
