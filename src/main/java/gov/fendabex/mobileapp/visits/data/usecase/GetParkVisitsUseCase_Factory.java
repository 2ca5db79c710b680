/*
 * Supplies GetParkVisitsUseCase instances. On each get it takes a VisitsRepository from the stored
 * provider and builds a new use case from it.
 */
package gov.fendabex.mobileapp.visits.data.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.visits.data.repository.VisitsRepository;

public final class GetParkVisitsUseCase_Factory implements Factory {
  private final Provider visitsRepositoryProvider;

  public GetParkVisitsUseCase_Factory(Provider visitsRepositoryProvider) {
    this.visitsRepositoryProvider = visitsRepositoryProvider;
  }

  public static GetParkVisitsUseCase_Factory create(
      Provider visitsRepositoryProvider) {
    return new GetParkVisitsUseCase_Factory(visitsRepositoryProvider);
  }

  public static GetParkVisitsUseCase newInstance(VisitsRepository visitsRepository) {
    return new GetParkVisitsUseCase(visitsRepository);
  }

  @Override
  public GetParkVisitsUseCase get() {
    // The raw provider result is cast to VisitsRepository. A mismatched binding throws
    // ClassCastException here.
    return newInstance((VisitsRepository) visitsRepositoryProvider.get());
  }
}
