package gov.fendabex.mobileapp.visits.data.usecase;

import Za.c_2;
import Za.f_2;

import gov.fendabex.mobileapp.visits.data.repository.VisitsRepository;

/**
 * Builds a DeleteVisitUseCase from one VisitsRepository provider. Each get() creates a new use
 * case.
 */
public final class DeleteVisitUseCase_Factory implements c_2 {
  private final f_2 visitsRepositoryProvider;

  public DeleteVisitUseCase_Factory(f_2 visitsRepositoryProvider) {
    this.visitsRepositoryProvider = visitsRepositoryProvider;
  }

  public static DeleteVisitUseCase_Factory create(
      f_2 visitsRepositoryProvider) {
    return new DeleteVisitUseCase_Factory(visitsRepositoryProvider);
  }

  public static DeleteVisitUseCase newInstance(VisitsRepository visitsRepository) {
    return new DeleteVisitUseCase(visitsRepository);
  }

  @Override
  public DeleteVisitUseCase get() {
    // A provider yielding anything but VisitsRepository throws ClassCastException.
    return newInstance((VisitsRepository) visitsRepositoryProvider.get());
  }
}
