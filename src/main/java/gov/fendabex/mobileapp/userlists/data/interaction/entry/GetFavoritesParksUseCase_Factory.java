/*
 * Builds GetFavoritesParksUseCase objects for Dagger from two providers, one for entry data and
 * one for list data. get() reads both providers and passes the results to newInstance in the
 * constructor's parameter order.
 */
package gov.fendabex.mobileapp.userlists.data.interaction.entry;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.userlists.data.repository.UserEntryRepository;
import gov.fendabex.mobileapp.userlists.data.repository.UserListRepository;

public final class GetFavoritesParksUseCase_Factory implements Factory<GetFavoritesParksUseCase> {
  /**
   * Read first in get(), matching the constructor's first parameter.
   */
  private final Provider<UserEntryRepository> userEntryRepositoryProvider;

  /**
   * Read second in get(), matching the constructor's second parameter.
   */
  private final Provider<UserListRepository> userListRepositoryProvider;

  public GetFavoritesParksUseCase_Factory(Provider<UserEntryRepository> userEntryRepositoryProvider,
      Provider<UserListRepository> userListRepositoryProvider) {
    this.userEntryRepositoryProvider = userEntryRepositoryProvider;
    this.userListRepositoryProvider = userListRepositoryProvider;
  }

  @Override
  public GetFavoritesParksUseCase get() {
    // Both providers are read on each call, entry repository before list repository, and a new use
    // case is returned every time.
    return newInstance(userEntryRepositoryProvider.get(), userListRepositoryProvider.get());
  }

  public static GetFavoritesParksUseCase_Factory create(
      Provider<UserEntryRepository> userEntryRepositoryProvider,
      Provider<UserListRepository> userListRepositoryProvider) {
    return new GetFavoritesParksUseCase_Factory(userEntryRepositoryProvider, userListRepositoryProvider);
  }

  /**
   * Argument order must match the constructor: entry repository first, then list repository.
   */
  public static GetFavoritesParksUseCase newInstance(UserEntryRepository userEntryRepository,
      UserListRepository userListRepository) {
    return new GetFavoritesParksUseCase(userEntryRepository, userListRepository);
  }
}
