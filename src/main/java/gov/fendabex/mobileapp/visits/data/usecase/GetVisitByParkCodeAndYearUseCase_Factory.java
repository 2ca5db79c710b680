package gov.fendabex.mobileapp.visits.data.usecase;

import Za.c_2;
import Za.f_2;

import gov.fendabex.mobileapp.visits.data.repository.VisitsRepository;

/**
 * Builds a GetVisitByParkCodeAndYearUseCase from one VisitsRepository provider. Each get() creates
 * a new use case.
 */
public final class GetVisitByParkCodeAndYearUseCase_Factory implements c_2 {
  private final f_2 visitsRepositoryProvider;

  public GetVisitByParkCodeAndYearUseCase_Factory(
      f_2 visitsRepositoryProvider) {
    this.visitsRepositoryProvider = visitsRepositoryProvider;
  }

  public static GetVisitByParkCodeAndYearUseCase_Factory create(
      f_2 visitsRepositoryProvider) {
    return new GetVisitByParkCodeAndYearUseCase_Factory(visitsRepositoryProvider);
  }

  public static GetVisitByParkCodeAndYearUseCase newInstance(
      VisitsRepository visitsRepository) {
    return new GetVisitByParkCodeAndYearUseCase(visitsRepository);
  }

  @Override
  public GetVisitByParkCodeAndYearUseCase get() {
    // The provider is resolved on every call. A non-VisitsRepository result throws
    // ClassCastException.
    return newInstance((VisitsRepository) visitsRepositoryProvider.get());
  }
}
