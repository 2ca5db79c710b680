/*
 * Builds GetEntriesByUserListUseCase objects for Dagger from a UserEntryRepository provider. get()
 * obtains the repository from the provider and forwards it to newInstance, which calls the
 * constructor.
 */
package gov.fendabex.mobileapp.userlists.data.interaction.entry;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.userlists.data.repository.UserEntryRepository;

public final class GetEntriesByUserListUseCase_Factory implements Factory<GetEntriesByUserListUseCase> {
  private final Provider<UserEntryRepository> userEntryRepositoryProvider;

  public GetEntriesByUserListUseCase_Factory(
      Provider<UserEntryRepository> userEntryRepositoryProvider) {
    this.userEntryRepositoryProvider = userEntryRepositoryProvider;
  }

  @Override
  public GetEntriesByUserListUseCase get() {
    // Every call creates a new use case; the factory itself holds only the provider, never a built
    // instance.
    return newInstance(userEntryRepositoryProvider.get());
  }

  public static GetEntriesByUserListUseCase_Factory create(
      Provider<UserEntryRepository> userEntryRepositoryProvider) {
    return new GetEntriesByUserListUseCase_Factory(userEntryRepositoryProvider);
  }

  /**
   * Bypasses the provider for callers that already own a repository.
   */
  public static GetEntriesByUserListUseCase newInstance(UserEntryRepository userEntryRepository) {
    return new GetEntriesByUserListUseCase(userEntryRepository);
  }
}
