/*
 * Builds GetEntriesByParkCodeUseCase objects for Dagger from a UserEntryRepository provider. get()
 * fetches the repository from the provider and passes it to newInstance, which invokes the
 * constructor.
 */
package gov.fendabex.mobileapp.userlists.data.interaction.entry;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.userlists.data.repository.UserEntryRepository;

public final class GetEntriesByParkCodeUseCase_Factory implements Factory<GetEntriesByParkCodeUseCase> {
  private final Provider<UserEntryRepository> userEntryRepositoryProvider;

  public GetEntriesByParkCodeUseCase_Factory(
      Provider<UserEntryRepository> userEntryRepositoryProvider) {
    this.userEntryRepositoryProvider = userEntryRepositoryProvider;
  }

  @Override
  public GetEntriesByParkCodeUseCase get() {
    // The provider is consulted on each call, so every get() returns a new use case rather than a
    // cached one.
    return newInstance(userEntryRepositoryProvider.get());
  }

  public static GetEntriesByParkCodeUseCase_Factory create(
      Provider<UserEntryRepository> userEntryRepositoryProvider) {
    return new GetEntriesByParkCodeUseCase_Factory(userEntryRepositoryProvider);
  }

  /**
   * Used when a repository is already at hand; constructs the use case directly.
   */
  public static GetEntriesByParkCodeUseCase newInstance(UserEntryRepository userEntryRepository) {
    return new GetEntriesByParkCodeUseCase(userEntryRepository);
  }
}
