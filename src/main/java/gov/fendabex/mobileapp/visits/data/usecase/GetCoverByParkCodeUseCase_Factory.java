/*
 * Supplies GetCoverByParkCodeUseCase objects. On each get it pulls a MediaVisitsRepository from
 * the stored provider and passes it to newInstance, which constructs a new use case.
 */
package gov.fendabex.mobileapp.visits.data.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.visits.data.repository.MediaVisitsRepository;

public final class GetCoverByParkCodeUseCase_Factory implements Factory {
  private final Provider mediaVisitsRepositoryProvider;

  public GetCoverByParkCodeUseCase_Factory(
      Provider mediaVisitsRepositoryProvider) {
    this.mediaVisitsRepositoryProvider = mediaVisitsRepositoryProvider;
  }

  public static GetCoverByParkCodeUseCase_Factory create(
      Provider mediaVisitsRepositoryProvider) {
    return new GetCoverByParkCodeUseCase_Factory(mediaVisitsRepositoryProvider);
  }

  public static GetCoverByParkCodeUseCase newInstance(
      MediaVisitsRepository mediaVisitsRepository) {
    return new GetCoverByParkCodeUseCase(mediaVisitsRepository);
  }

  @Override
  public GetCoverByParkCodeUseCase get() {
    // The cast is the only type check on the raw provider. Binding anything other than a
    // MediaVisitsRepository makes this line throw ClassCastException.
    return newInstance((MediaVisitsRepository) mediaVisitsRepositoryProvider.get());
  }
}
