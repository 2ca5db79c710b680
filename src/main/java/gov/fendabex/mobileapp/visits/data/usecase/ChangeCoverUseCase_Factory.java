/*
 * Builds a new ChangeCoverUseCase on each get, giving it the MediaVisitsRepository supplied at
 * that moment by the one stored provider.
 */
package gov.fendabex.mobileapp.visits.data.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.visits.data.repository.MediaVisitsRepository;

public final class ChangeCoverUseCase_Factory implements Factory {
  private final Provider mediaVisitsRepositoryProvider;

  public ChangeCoverUseCase_Factory(Provider mediaVisitsRepositoryProvider) {
    this.mediaVisitsRepositoryProvider = mediaVisitsRepositoryProvider;
  }

  public static ChangeCoverUseCase_Factory create(
      Provider mediaVisitsRepositoryProvider) {
    return new ChangeCoverUseCase_Factory(mediaVisitsRepositoryProvider);
  }

  public static ChangeCoverUseCase newInstance(MediaVisitsRepository mediaVisitsRepository) {
    return new ChangeCoverUseCase(mediaVisitsRepository);
  }

  @Override
  public ChangeCoverUseCase get() {
    // The cast from the raw provider enforces the MediaVisitsRepository type. A provider bound to
    // another type throws ClassCastException on this line.
    return newInstance((MediaVisitsRepository) mediaVisitsRepositoryProvider.get());
  }
}
