package gov.fendabex.mobileapp.visits.data.usecase;

import Za.c_2;
import Za.f_2;

import gov.fendabex.mobileapp.visits.data.repository.VisitsRepository;

/**
 * Builds a GetVisitByIdUseCase from one VisitsRepository provider. Each get() creates a new use
 * case.
 */
public final class GetVisitByIdUseCase_Factory implements c_2 {
  private final f_2 visitsRepositoryProvider;

  public GetVisitByIdUseCase_Factory(f_2 visitsRepositoryProvider) {
    this.visitsRepositoryProvider = visitsRepositoryProvider;
  }

  public static GetVisitByIdUseCase_Factory create(
      f_2 visitsRepositoryProvider) {
    return new GetVisitByIdUseCase_Factory(visitsRepositoryProvider);
  }

  public static GetVisitByIdUseCase newInstance(VisitsRepository visitsRepository) {
    return new GetVisitByIdUseCase(visitsRepository);
  }

  @Override
  public GetVisitByIdUseCase get() {
    // A provider yielding anything but VisitsRepository throws ClassCastException.
    return newInstance((VisitsRepository) visitsRepositoryProvider.get());
  }
}
