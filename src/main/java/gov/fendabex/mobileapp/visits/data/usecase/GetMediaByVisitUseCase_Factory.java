package gov.fendabex.mobileapp.visits.data.usecase;

import Za.c_2;
import Za.f_2;

import gov.fendabex.mobileapp.visits.data.repository.MediaVisitsRepository;

/**
 * Builds a GetMediaByVisitUseCase from one MediaVisitsRepository provider. get() returns a new
 * instance every time.
 */
public final class GetMediaByVisitUseCase_Factory implements c_2 {
  private final f_2 mediaVisitsRepositoryProvider;

  public GetMediaByVisitUseCase_Factory(
      f_2 mediaVisitsRepositoryProvider) {
    this.mediaVisitsRepositoryProvider = mediaVisitsRepositoryProvider;
  }

  public static GetMediaByVisitUseCase_Factory create(
      f_2 mediaVisitsRepositoryProvider) {
    return new GetMediaByVisitUseCase_Factory(mediaVisitsRepositoryProvider);
  }

  public static GetMediaByVisitUseCase newInstance(
      MediaVisitsRepository mediaVisitsRepository) {
    return new GetMediaByVisitUseCase(mediaVisitsRepository);
  }

  @Override
  public GetMediaByVisitUseCase get() {
    // The provider is resolved on each call. Another type fails at this cast.
    return newInstance((MediaVisitsRepository) mediaVisitsRepositoryProvider.get());
  }
}
