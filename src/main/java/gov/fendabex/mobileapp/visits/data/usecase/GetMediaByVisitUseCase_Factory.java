/*
 * Creates GetMediaByVisitUseCase objects. Every get draws a MediaVisitsRepository from the one
 * stored provider and constructs a fresh use case around it.
 */
package gov.fendabex.mobileapp.visits.data.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.visits.data.repository.MediaVisitsRepository;

public final class GetMediaByVisitUseCase_Factory implements Factory {
  private final Provider mediaVisitsRepositoryProvider;

  public GetMediaByVisitUseCase_Factory(
      Provider mediaVisitsRepositoryProvider) {
    this.mediaVisitsRepositoryProvider = mediaVisitsRepositoryProvider;
  }

  public static GetMediaByVisitUseCase_Factory create(
      Provider mediaVisitsRepositoryProvider) {
    return new GetMediaByVisitUseCase_Factory(mediaVisitsRepositoryProvider);
  }

  public static GetMediaByVisitUseCase newInstance(
      MediaVisitsRepository mediaVisitsRepository) {
    return new GetMediaByVisitUseCase(mediaVisitsRepository);
  }

  @Override
  public GetMediaByVisitUseCase get() {
    // The raw provider result is cast to MediaVisitsRepository. A binding of another type throws
    // ClassCastException at this point.
    return newInstance((MediaVisitsRepository) mediaVisitsRepositoryProvider.get());
  }
}
