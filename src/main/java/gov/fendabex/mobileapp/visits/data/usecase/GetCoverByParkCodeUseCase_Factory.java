package gov.fendabex.mobileapp.visits.data.usecase;

import Za.c_2;
import Za.f_2;

import gov.fendabex.mobileapp.visits.data.repository.MediaVisitsRepository;

/**
 * Builds a GetCoverByParkCodeUseCase from one MediaVisitsRepository provider. get() returns a new
 * instance every time.
 */
public final class GetCoverByParkCodeUseCase_Factory implements c_2 {
  private final f_2 mediaVisitsRepositoryProvider;

  public GetCoverByParkCodeUseCase_Factory(
      f_2 mediaVisitsRepositoryProvider) {
    this.mediaVisitsRepositoryProvider = mediaVisitsRepositoryProvider;
  }

  public static GetCoverByParkCodeUseCase_Factory create(
      f_2 mediaVisitsRepositoryProvider) {
    return new GetCoverByParkCodeUseCase_Factory(mediaVisitsRepositoryProvider);
  }

  public static GetCoverByParkCodeUseCase newInstance(
      MediaVisitsRepository mediaVisitsRepository) {
    return new GetCoverByParkCodeUseCase(mediaVisitsRepository);
  }

  @Override
  public GetCoverByParkCodeUseCase get() {
    // The provider is resolved on each call. A result of another type fails at this cast.
    return newInstance((MediaVisitsRepository) mediaVisitsRepositoryProvider.get());
  }
}
