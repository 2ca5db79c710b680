/*
 * Builds AddItemUseCase objects for Dagger from a UserEntryRepository provider. get() reads the
 * provider and passes the repository to newInstance, which runs the constructor.
 */
package gov.fendabex.mobileapp.userlists.data.interaction.item;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.userlists.data.repository.UserEntryRepository;

public final class AddItemUseCase_Factory implements Factory<AddItemUseCase> {
  private final Provider<UserEntryRepository> userEntryRepositoryProvider;

  public AddItemUseCase_Factory(Provider<UserEntryRepository> userEntryRepositoryProvider) {
    this.userEntryRepositoryProvider = userEntryRepositoryProvider;
  }

  @Override
  public AddItemUseCase get() {
    // A new use case comes back on each call; the factory stores only the provider.
    return newInstance(userEntryRepositoryProvider.get());
  }

  public static AddItemUseCase_Factory create(
      Provider<UserEntryRepository> userEntryRepositoryProvider) {
    return new AddItemUseCase_Factory(userEntryRepositoryProvider);
  }

  /**
   * Constructs the use case directly from a repository.
   */
  public static AddItemUseCase newInstance(UserEntryRepository userEntryRepository) {
    return new AddItemUseCase(userEntryRepository);
  }
}
