/*
 * Builds GetFavoritesPhotosUseCase instances. The single stored provider supplies a
 * MediaVisitsRepository each time get runs, and newInstance wraps it in a new use case.
 */
package gov.fendabex.mobileapp.visits.data.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.visits.data.repository.MediaVisitsRepository;

public final class GetFavoritesPhotosUseCase_Factory implements Factory {
  private final Provider mediaVisitsRepositoryProvider;

  public GetFavoritesPhotosUseCase_Factory(
      Provider mediaVisitsRepositoryProvider) {
    this.mediaVisitsRepositoryProvider = mediaVisitsRepositoryProvider;
  }

  public static GetFavoritesPhotosUseCase_Factory create(
      Provider mediaVisitsRepositoryProvider) {
    return new GetFavoritesPhotosUseCase_Factory(mediaVisitsRepositoryProvider);
  }

  /**
   * Static route for callers with a repository in hand. get funnels through it as well, so a
   * change to the constructor's arguments is made only here.
   */
  public static GetFavoritesPhotosUseCase newInstance(
      MediaVisitsRepository mediaVisitsRepository) {
    return new GetFavoritesPhotosUseCase(mediaVisitsRepository);
  }

  @Override
  public GetFavoritesPhotosUseCase get() {
    return newInstance((MediaVisitsRepository) mediaVisitsRepositoryProvider.get());
  }
}
