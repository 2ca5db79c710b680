/*
 * Supplies AddVisitsUseCase instances, each built around a VisitsRepository drawn from the single
 * stored provider when get runs.
 */
package gov.fendabex.mobileapp.visits.data.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.visits.data.repository.VisitsRepository;

public final class AddVisitsUseCase_Factory implements Factory {
  private final Provider visitsRepositoryProvider;

  public AddVisitsUseCase_Factory(Provider visitsRepositoryProvider) {
    this.visitsRepositoryProvider = visitsRepositoryProvider;
  }

  public static AddVisitsUseCase_Factory create(
      Provider visitsRepositoryProvider) {
    return new AddVisitsUseCase_Factory(visitsRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository. get also goes through it, so both
   * routes build the use case the same way.
   */
  public static AddVisitsUseCase newInstance(VisitsRepository visitsRepository) {
    return new AddVisitsUseCase(visitsRepository);
  }

  @Override
  public AddVisitsUseCase get() {
    return newInstance((VisitsRepository) visitsRepositoryProvider.get());
  }
}
