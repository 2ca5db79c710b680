/*
 * Creates DeleteVisitUseCase objects. Each get takes a VisitsRepository from the one stored
 * provider and constructs a new use case with it.
 */
package gov.fendabex.mobileapp.visits.data.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.visits.data.repository.VisitsRepository;

public final class DeleteVisitUseCase_Factory implements Factory {
  private final Provider visitsRepositoryProvider;

  public DeleteVisitUseCase_Factory(Provider visitsRepositoryProvider) {
    this.visitsRepositoryProvider = visitsRepositoryProvider;
  }

  public static DeleteVisitUseCase_Factory create(
      Provider visitsRepositoryProvider) {
    return new DeleteVisitUseCase_Factory(visitsRepositoryProvider);
  }

  public static DeleteVisitUseCase newInstance(VisitsRepository visitsRepository) {
    return new DeleteVisitUseCase(visitsRepository);
  }

  @Override
  public DeleteVisitUseCase get() {
    // The raw provider's result is cast to VisitsRepository, and a mismatched binding throws
    // ClassCastException here.
    return newInstance((VisitsRepository) visitsRepositoryProvider.get());
  }
}
