/*
 * Builds DeleteEntryUseCase objects for Dagger from a UserEntryRepository provider. get() asks the
 * provider for a repository and passes it to newInstance, which runs the constructor.
 */
package gov.fendabex.mobileapp.userlists.data.interaction.entry;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.userlists.data.repository.UserEntryRepository;

public final class DeleteEntryUseCase_Factory implements Factory<DeleteEntryUseCase> {
  private final Provider<UserEntryRepository> userEntryRepositoryProvider;

  public DeleteEntryUseCase_Factory(Provider<UserEntryRepository> userEntryRepositoryProvider) {
    this.userEntryRepositoryProvider = userEntryRepositoryProvider;
  }

  @Override
  public DeleteEntryUseCase get() {
    // Each call reads the provider again and builds a new use case, so this factory keeps no
    // instance of its own.
    return newInstance(userEntryRepositoryProvider.get());
  }

  public static DeleteEntryUseCase_Factory create(
      Provider<UserEntryRepository> userEntryRepositoryProvider) {
    return new DeleteEntryUseCase_Factory(userEntryRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already have a repository.
   */
  public static DeleteEntryUseCase newInstance(UserEntryRepository userEntryRepository) {
    return new DeleteEntryUseCase(userEntryRepository);
  }
}
