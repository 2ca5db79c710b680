/*
 * Produces GetMediaVisitsPreviewByIdUseCase objects. The one stored provider supplies a
 * MediaVisitsRepository on each get, and newInstance passes it to the use case constructor, so
 * each call yields a new use case.
 */
package gov.fendabex.mobileapp.visits.data.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.visits.data.repository.MediaVisitsRepository;

public final class GetMediaVisitsPreviewByIdUseCase_Factory implements Factory {
  private final Provider mediaVisitsRepositoryProvider;

  public GetMediaVisitsPreviewByIdUseCase_Factory(
      Provider mediaVisitsRepositoryProvider) {
    this.mediaVisitsRepositoryProvider = mediaVisitsRepositoryProvider;
  }

  public static GetMediaVisitsPreviewByIdUseCase_Factory create(
      Provider mediaVisitsRepositoryProvider) {
    return new GetMediaVisitsPreviewByIdUseCase_Factory(mediaVisitsRepositoryProvider);
  }

  /**
   * Construction lives only here. get and direct callers share it, so a change to the use case's
   * constructor needs editing in this one place.
   */
  public static GetMediaVisitsPreviewByIdUseCase newInstance(
      MediaVisitsRepository mediaVisitsRepository) {
    return new GetMediaVisitsPreviewByIdUseCase(mediaVisitsRepository);
  }

  @Override
  public GetMediaVisitsPreviewByIdUseCase get() {
    return newInstance((MediaVisitsRepository) mediaVisitsRepositoryProvider.get());
  }
}
