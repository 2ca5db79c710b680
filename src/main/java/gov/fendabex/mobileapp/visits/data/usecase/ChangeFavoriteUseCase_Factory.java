/*
 * Produces ChangeFavoriteUseCase objects. Each get asks the stored provider for a
 * MediaVisitsRepository and constructs a fresh use case around it.
 */
package gov.fendabex.mobileapp.visits.data.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.visits.data.repository.MediaVisitsRepository;

public final class ChangeFavoriteUseCase_Factory implements Factory {
  private final Provider mediaVisitsRepositoryProvider;

  public ChangeFavoriteUseCase_Factory(Provider mediaVisitsRepositoryProvider) {
    this.mediaVisitsRepositoryProvider = mediaVisitsRepositoryProvider;
  }

  public static ChangeFavoriteUseCase_Factory create(
      Provider mediaVisitsRepositoryProvider) {
    return new ChangeFavoriteUseCase_Factory(mediaVisitsRepositoryProvider);
  }

  /**
   * Lets a caller build the use case directly from a repository it already has. get reuses it, so
   * construction happens in one place.
   */
  public static ChangeFavoriteUseCase newInstance(MediaVisitsRepository mediaVisitsRepository) {
    return new ChangeFavoriteUseCase(mediaVisitsRepository);
  }

  @Override
  public ChangeFavoriteUseCase get() {
    return newInstance((MediaVisitsRepository) mediaVisitsRepositoryProvider.get());
  }
}
