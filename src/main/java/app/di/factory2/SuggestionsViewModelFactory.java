/*
 * Dagger factory that assembles a SearchSuggestionsRepository from five dependencies: a park
 * dashboard repository, a things-to-do mapper, an amenities loader, a suggestion cache and a
 * remote suggestion source. The providers are stored in constructor order, and get() reads, casts
 * and passes them to newInstance() in that same order. create() only wraps the constructor, so a
 * component can build the factory once and call get() whenever it needs a new repository.
 */
package app.di.factory2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.amenities3.AmenitiesLoader;
import app.di.providers.ThingsToDoMapper;
import app.park.repository.ParkDashboardRepository;

import gov.fendabex.mobileapp.data.source.suggestions.SuggestionCache;
import gov.fendabex.mobileapp.data.source.suggestions.SuggestionRemoteDataSource;

public final class SuggestionsViewModelFactory implements Factory {
  private final Provider parkDashboardRepositoryProvider;

  /**
   * Match by position, not name: this provider supplies the ThingsToDoMapper, parkIdProvider the
   * AmenitiesLoader, parkCodeProvider the SuggestionCache and siteIdProvider the
   * SuggestionRemoteDataSource.
   */
  private final Provider contextProvider;

  private final Provider parkIdProvider;

  private final Provider parkCodeProvider;

  private final Provider siteIdProvider;

  public SuggestionsViewModelFactory(
      Provider parkDashboardRepositoryProvider,
      Provider contextProvider,
      Provider parkIdProvider,
      Provider parkCodeProvider,
      Provider siteIdProvider) {
    this.parkDashboardRepositoryProvider = parkDashboardRepositoryProvider;
    this.contextProvider = contextProvider;
    this.parkIdProvider = parkIdProvider;
    this.parkCodeProvider = parkCodeProvider;
    this.siteIdProvider = siteIdProvider;
  }

  @Override
  public SearchSuggestionsRepository get() {
    // The argument order must match the repository constructor. Because the providers are raw,
    // swapping two of them shows up only at runtime as a ClassCastException.
    return newInstance((ParkDashboardRepository) parkDashboardRepositoryProvider.get(), (ThingsToDoMapper) contextProvider.get(), (AmenitiesLoader) parkIdProvider.get(), (SuggestionCache) parkCodeProvider.get(), (SuggestionRemoteDataSource) siteIdProvider.get());
  }

  public static SuggestionsViewModelFactory create(
      Provider parkDashboardRepositoryProvider,
      Provider contextProvider,
      Provider parkIdProvider,
      Provider parkCodeProvider,
      Provider siteIdProvider) {
    return new SuggestionsViewModelFactory(parkDashboardRepositoryProvider, contextProvider, parkIdProvider, parkCodeProvider, siteIdProvider);
  }

  public static SearchSuggestionsRepository newInstance(
      ParkDashboardRepository parkDashboardRepository, ThingsToDoMapper context,
      AmenitiesLoader parkId, SuggestionCache parkCode, SuggestionRemoteDataSource siteId) {
    return new SearchSuggestionsRepository(parkDashboardRepository, context, parkId, parkCode, siteId);
  }
}
