/*
 * Builds UpdateEntriesUseCase objects for Dagger from a UserEntryRepository provider. get()
 * resolves the repository and passes it to newInstance, which calls the constructor.
 */
package gov.fendabex.mobileapp.userlists.data.interaction.entry;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.userlists.data.repository.UserEntryRepository;

public final class UpdateEntriesUseCase_Factory implements Factory<UpdateEntriesUseCase> {
  private final Provider<UserEntryRepository> userEntryRepositoryProvider;

  public UpdateEntriesUseCase_Factory(Provider<UserEntryRepository> userEntryRepositoryProvider) {
    this.userEntryRepositoryProvider = userEntryRepositoryProvider;
  }

  @Override
  public UpdateEntriesUseCase get() {
    // The provider is read again on every call, so each get() returns a new use case.
    return newInstance(userEntryRepositoryProvider.get());
  }

  public static UpdateEntriesUseCase_Factory create(
      Provider<UserEntryRepository> userEntryRepositoryProvider) {
    return new UpdateEntriesUseCase_Factory(userEntryRepositoryProvider);
  }

  /**
   * Constructs the use case from a repository the caller already has, with no provider involved.
   */
  public static UpdateEntriesUseCase newInstance(UserEntryRepository userEntryRepository) {
    return new UpdateEntriesUseCase(userEntryRepository);
  }
}
