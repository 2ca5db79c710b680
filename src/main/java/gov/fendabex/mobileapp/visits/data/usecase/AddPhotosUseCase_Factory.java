/*
 * Builds AddPhotosUseCase objects from two repositories, MediaVisitsRepository and
 * MediaRepository, each drawn from its own stored provider. Each get makes a new use case through
 * newInstance.
 */
package gov.fendabex.mobileapp.visits.data.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.visits.data.repository.MediaRepository;
import gov.fendabex.mobileapp.visits.data.repository.MediaVisitsRepository;

public final class AddPhotosUseCase_Factory implements Factory {
  private final Provider mediaVisitsRepositoryProvider;

  private final Provider mediaRepositoryProvider;

  public AddPhotosUseCase_Factory(Provider mediaVisitsRepositoryProvider,
      Provider mediaRepositoryProvider) {
    this.mediaVisitsRepositoryProvider = mediaVisitsRepositoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  public static AddPhotosUseCase_Factory create(
      Provider mediaVisitsRepositoryProvider,
      Provider mediaRepositoryProvider) {
    return new AddPhotosUseCase_Factory(mediaVisitsRepositoryProvider, mediaRepositoryProvider);
  }

  /**
   * Takes MediaVisitsRepository first and MediaRepository second, the order the AddPhotosUseCase
   * constructor receives them. Keep both positions in step if the constructor changes.
   */
  public static AddPhotosUseCase newInstance(MediaVisitsRepository mediaVisitsRepository,
      MediaRepository mediaRepository) {
    return new AddPhotosUseCase(mediaVisitsRepository, mediaRepository);
  }

  @Override
  public AddPhotosUseCase get() {
    // The media-visits provider is read before the media provider, and each result is cast from
    // the raw provider type. A wrong binding fails here.
    return newInstance((MediaVisitsRepository) mediaVisitsRepositoryProvider.get(),
        (MediaRepository) mediaRepositoryProvider.get());
  }
}
