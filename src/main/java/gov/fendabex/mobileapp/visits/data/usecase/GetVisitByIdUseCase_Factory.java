/*
 * Builds a new GetVisitByIdUseCase on each get, handing it the VisitsRepository the single stored
 * provider returns at that time.
 */
package gov.fendabex.mobileapp.visits.data.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.visits.data.repository.VisitsRepository;

public final class GetVisitByIdUseCase_Factory implements Factory {
  private final Provider visitsRepositoryProvider;

  public GetVisitByIdUseCase_Factory(Provider visitsRepositoryProvider) {
    this.visitsRepositoryProvider = visitsRepositoryProvider;
  }

  public static GetVisitByIdUseCase_Factory create(
      Provider visitsRepositoryProvider) {
    return new GetVisitByIdUseCase_Factory(visitsRepositoryProvider);
  }

  /**
   * Used by get and by callers already holding a repository, so both construct the use case
   * identically.
   */
  public static GetVisitByIdUseCase newInstance(VisitsRepository visitsRepository) {
    return new GetVisitByIdUseCase(visitsRepository);
  }

  @Override
  public GetVisitByIdUseCase get() {
    return newInstance((VisitsRepository) visitsRepositoryProvider.get());
  }
}
