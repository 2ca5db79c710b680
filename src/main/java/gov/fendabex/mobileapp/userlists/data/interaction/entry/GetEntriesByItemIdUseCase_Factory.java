/*
 * Builds GetEntriesByItemIdUseCase objects for Dagger from a UserEntryRepository provider. get()
 * resolves the repository through the provider and passes it to newInstance, which calls the
 * constructor.
 */
package gov.fendabex.mobileapp.userlists.data.interaction.entry;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.userlists.data.repository.UserEntryRepository;

public final class GetEntriesByItemIdUseCase_Factory implements Factory<GetEntriesByItemIdUseCase> {
  private final Provider<UserEntryRepository> userEntryRepositoryProvider;

  public GetEntriesByItemIdUseCase_Factory(
      Provider<UserEntryRepository> userEntryRepositoryProvider) {
    this.userEntryRepositoryProvider = userEntryRepositoryProvider;
  }

  @Override
  public GetEntriesByItemIdUseCase get() {
    // A new use case is built on every call; the factory only keeps the provider, and any sharing
    // of the repository depends on it.
    return newInstance(userEntryRepositoryProvider.get());
  }

  public static GetEntriesByItemIdUseCase_Factory create(
      Provider<UserEntryRepository> userEntryRepositoryProvider) {
    return new GetEntriesByItemIdUseCase_Factory(userEntryRepositoryProvider);
  }

  /**
   * Builds the use case straight from a repository, skipping the provider.
   */
  public static GetEntriesByItemIdUseCase newInstance(UserEntryRepository userEntryRepository) {
    return new GetEntriesByItemIdUseCase(userEntryRepository);
  }
}
