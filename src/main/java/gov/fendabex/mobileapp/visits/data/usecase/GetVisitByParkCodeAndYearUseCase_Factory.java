/*
 * Creates GetVisitByParkCodeAndYearUseCase objects. Each get asks the stored provider for a
 * VisitsRepository and passes it through newInstance to a fresh use case.
 */
package gov.fendabex.mobileapp.visits.data.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.visits.data.repository.VisitsRepository;

public final class GetVisitByParkCodeAndYearUseCase_Factory implements Factory {
  private final Provider visitsRepositoryProvider;

  public GetVisitByParkCodeAndYearUseCase_Factory(
      Provider visitsRepositoryProvider) {
    this.visitsRepositoryProvider = visitsRepositoryProvider;
  }

  public static GetVisitByParkCodeAndYearUseCase_Factory create(
      Provider visitsRepositoryProvider) {
    return new GetVisitByParkCodeAndYearUseCase_Factory(visitsRepositoryProvider);
  }

  public static GetVisitByParkCodeAndYearUseCase newInstance(
      VisitsRepository visitsRepository) {
    return new GetVisitByParkCodeAndYearUseCase(visitsRepository);
  }

  @Override
  public GetVisitByParkCodeAndYearUseCase get() {
    // The cast from the raw provider is the only type check. A provider bound to anything but
    // VisitsRepository throws ClassCastException here.
    return newInstance((VisitsRepository) visitsRepositoryProvider.get());
  }
}
