package gov.fendabex.mobileapp.visits.data.usecase;

import Za.c_2;
import Za.f_2;

import gov.fendabex.mobileapp.visits.data.repository.MediaVisitsRepository;

/**
 * Builds a ChangeCoverUseCase from one MediaVisitsRepository provider. Each get() makes a new
 * instance.
 */
public final class ChangeCoverUseCase_Factory implements c_2 {
  private final f_2 mediaVisitsRepositoryProvider;

  public ChangeCoverUseCase_Factory(f_2 mediaVisitsRepositoryProvider) {
    this.mediaVisitsRepositoryProvider = mediaVisitsRepositoryProvider;
  }

  public static ChangeCoverUseCase_Factory create(
      f_2 mediaVisitsRepositoryProvider) {
    return new ChangeCoverUseCase_Factory(mediaVisitsRepositoryProvider);
  }

  public static ChangeCoverUseCase newInstance(MediaVisitsRepository mediaVisitsRepository) {
    return new ChangeCoverUseCase(mediaVisitsRepository);
  }

  @Override
  public ChangeCoverUseCase get() {
    // The provider is resolved on every get(). A non-MediaVisitsRepository result fails at this
    // cast.
    return newInstance((MediaVisitsRepository) mediaVisitsRepositoryProvider.get());
  }
}
