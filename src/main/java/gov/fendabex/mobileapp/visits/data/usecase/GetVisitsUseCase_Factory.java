package gov.fendabex.mobileapp.visits.data.usecase;

import Za.c_2;
import Za.f_2;

import gov.fendabex.mobileapp.visits.data.repository.VisitsRepository;

/**
 * Builds a GetVisitsUseCase from one VisitsRepository provider. Each get() creates a new use case.
 */
public final class GetVisitsUseCase_Factory implements c_2 {
  private final f_2 visitsRepositoryProvider;

  public GetVisitsUseCase_Factory(f_2 visitsRepositoryProvider) {
    this.visitsRepositoryProvider = visitsRepositoryProvider;
  }

  public static GetVisitsUseCase_Factory create(
      f_2 visitsRepositoryProvider) {
    return new GetVisitsUseCase_Factory(visitsRepositoryProvider);
  }

  public static GetVisitsUseCase newInstance(VisitsRepository visitsRepository) {
    return new GetVisitsUseCase(visitsRepository);
  }

  @Override
  public GetVisitsUseCase get() {
    // A provider yielding anything but VisitsRepository throws ClassCastException.
    return newInstance((VisitsRepository) visitsRepositoryProvider.get());
  }
}
