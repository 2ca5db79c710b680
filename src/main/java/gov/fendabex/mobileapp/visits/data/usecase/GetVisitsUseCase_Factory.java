/*
 * Turns a VisitsRepository provider into GetVisitsUseCase instances, constructing a new use case
 * around the provider's result on every get.
 */
package gov.fendabex.mobileapp.visits.data.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.visits.data.repository.VisitsRepository;

public final class GetVisitsUseCase_Factory implements Factory {
  private final Provider visitsRepositoryProvider;

  public GetVisitsUseCase_Factory(Provider visitsRepositoryProvider) {
    this.visitsRepositoryProvider = visitsRepositoryProvider;
  }

  public static GetVisitsUseCase_Factory create(
      Provider visitsRepositoryProvider) {
    return new GetVisitsUseCase_Factory(visitsRepositoryProvider);
  }

  /**
   * Single construction point that get also calls, so direct callers and get build the use case
   * the same way.
   */
  public static GetVisitsUseCase newInstance(VisitsRepository visitsRepository) {
    return new GetVisitsUseCase(visitsRepository);
  }

  @Override
  public GetVisitsUseCase get() {
    return newInstance((VisitsRepository) visitsRepositoryProvider.get());
  }
}
