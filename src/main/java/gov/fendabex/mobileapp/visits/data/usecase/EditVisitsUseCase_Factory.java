package gov.fendabex.mobileapp.visits.data.usecase;

import Za.c_2;
import Za.f_2;

import gov.fendabex.mobileapp.visits.data.repository.VisitsRepository;

/**
 * Builds an EditVisitsUseCase from one VisitsRepository provider. Each get() creates a new use
 * case.
 */
public final class EditVisitsUseCase_Factory implements c_2 {
  private final f_2 visitsRepositoryProvider;

  public EditVisitsUseCase_Factory(f_2 visitsRepositoryProvider) {
    this.visitsRepositoryProvider = visitsRepositoryProvider;
  }

  public static EditVisitsUseCase_Factory create(
      f_2 visitsRepositoryProvider) {
    return new EditVisitsUseCase_Factory(visitsRepositoryProvider);
  }

  public static EditVisitsUseCase newInstance(VisitsRepository visitsRepository) {
    return new EditVisitsUseCase(visitsRepository);
  }

  @Override
  public EditVisitsUseCase get() {
    // A provider yielding anything but VisitsRepository throws ClassCastException.
    return newInstance((VisitsRepository) visitsRepositoryProvider.get());
  }
}
