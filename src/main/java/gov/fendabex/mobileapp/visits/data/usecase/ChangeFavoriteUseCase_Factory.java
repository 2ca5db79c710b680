package gov.fendabex.mobileapp.visits.data.usecase;

import Za.c_2;
import Za.f_2;

import gov.fendabex.mobileapp.visits.data.repository.MediaVisitsRepository;

/**
 * Builds a ChangeFavoriteUseCase from one MediaVisitsRepository provider. Each get() makes a new
 * instance.
 */
public final class ChangeFavoriteUseCase_Factory implements c_2 {
  private final f_2 mediaVisitsRepositoryProvider;

  public ChangeFavoriteUseCase_Factory(f_2 mediaVisitsRepositoryProvider) {
    this.mediaVisitsRepositoryProvider = mediaVisitsRepositoryProvider;
  }

  public static ChangeFavoriteUseCase_Factory create(
      f_2 mediaVisitsRepositoryProvider) {
    return new ChangeFavoriteUseCase_Factory(mediaVisitsRepositoryProvider);
  }

  public static ChangeFavoriteUseCase newInstance(MediaVisitsRepository mediaVisitsRepository) {
    return new ChangeFavoriteUseCase(mediaVisitsRepository);
  }

  @Override
  public ChangeFavoriteUseCase get() {
    // The provider is resolved on every get(). A non-MediaVisitsRepository result fails at this
    // cast.
    return newInstance((MediaVisitsRepository) mediaVisitsRepositoryProvider.get());
  }
}
