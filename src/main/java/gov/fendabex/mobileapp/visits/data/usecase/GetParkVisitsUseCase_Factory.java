package gov.fendabex.mobileapp.visits.data.usecase;

import Za.c_2;
import Za.f_2;

import gov.fendabex.mobileapp.visits.data.repository.VisitsRepository;

/**
 * Builds a GetParkVisitsUseCase from one VisitsRepository provider. Each get() creates a new use
 * case.
 */
public final class GetParkVisitsUseCase_Factory implements c_2 {
  private final f_2 visitsRepositoryProvider;

  public GetParkVisitsUseCase_Factory(f_2 visitsRepositoryProvider) {
    this.visitsRepositoryProvider = visitsRepositoryProvider;
  }

  public static GetParkVisitsUseCase_Factory create(
      f_2 visitsRepositoryProvider) {
    return new GetParkVisitsUseCase_Factory(visitsRepositoryProvider);
  }

  public static GetParkVisitsUseCase newInstance(VisitsRepository visitsRepository) {
    return new GetParkVisitsUseCase(visitsRepository);
  }

  @Override
  public GetParkVisitsUseCase get() {
    // A provider yielding anything but VisitsRepository throws ClassCastException.
    return newInstance((VisitsRepository) visitsRepositoryProvider.get());
  }
}
