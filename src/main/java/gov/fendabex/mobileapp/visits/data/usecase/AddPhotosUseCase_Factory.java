package gov.fendabex.mobileapp.visits.data.usecase;

import Za.c_2;
import Za.f_2;

import gov.fendabex.mobileapp.visits.data.repository.MediaRepository;
import gov.fendabex.mobileapp.visits.data.repository.MediaVisitsRepository;

/**
 * Builds an AddPhotosUseCase from two repositories. get() always returns a new instance.
 */
public final class AddPhotosUseCase_Factory implements c_2 {
  private final f_2 mediaVisitsRepositoryProvider;

  private final f_2 mediaRepositoryProvider;

  public AddPhotosUseCase_Factory(f_2 mediaVisitsRepositoryProvider,
      f_2 mediaRepositoryProvider) {
    this.mediaVisitsRepositoryProvider = mediaVisitsRepositoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  public static AddPhotosUseCase_Factory create(
      f_2 mediaVisitsRepositoryProvider,
      f_2 mediaRepositoryProvider) {
    return new AddPhotosUseCase_Factory(mediaVisitsRepositoryProvider, mediaRepositoryProvider);
  }

  public static AddPhotosUseCase newInstance(MediaVisitsRepository mediaVisitsRepository,
      MediaRepository mediaRepository) {
    return new AddPhotosUseCase(mediaVisitsRepository, mediaRepository);
  }

  @Override
  public AddPhotosUseCase get() {
    // MediaVisitsRepository comes first and MediaRepository second. The types differ, so swapping
    // the two providers fails at the casts, not silently.
    return newInstance((MediaVisitsRepository) mediaVisitsRepositoryProvider.get(),
        (MediaRepository) mediaRepositoryProvider.get());
  }
}
