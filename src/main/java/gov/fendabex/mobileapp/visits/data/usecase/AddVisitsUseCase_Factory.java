package gov.fendabex.mobileapp.visits.data.usecase;

import Za.c_2;
import Za.f_2;

import gov.fendabex.mobileapp.visits.data.repository.VisitsRepository;

/**
 * Builds an AddVisitsUseCase from one VisitsRepository provider. Each get() creates a new use
 * case.
 */
public final class AddVisitsUseCase_Factory implements c_2 {
  private final f_2 visitsRepositoryProvider;

  public AddVisitsUseCase_Factory(f_2 visitsRepositoryProvider) {
    this.visitsRepositoryProvider = visitsRepositoryProvider;
  }

  public static AddVisitsUseCase_Factory create(
      f_2 visitsRepositoryProvider) {
    return new AddVisitsUseCase_Factory(visitsRepositoryProvider);
  }

  public static AddVisitsUseCase newInstance(VisitsRepository visitsRepository) {
    return new AddVisitsUseCase(visitsRepository);
  }

  @Override
  public AddVisitsUseCase get() {
    // A provider yielding anything but VisitsRepository throws ClassCastException.
    return newInstance((VisitsRepository) visitsRepositoryProvider.get());
  }
}
