package app.di.factory2;

import Za.c_2;
import Za.f_2;

import app.amenities3.AmenitiesLoader;
import app.di.providers.ThingsToDoMapper;
import app.park.repository.ParkDashboardRepository;

import gov.fendabex.mobileapp.data.source.suggestions.SuggestionCache;
import gov.fendabex.mobileapp.data.source.suggestions.SuggestionRemoteDataSource;

/**
 * Builds a new SearchSuggestionsRepository on every get(). What each provider supplies is set by
 * the casts, not by the names.
 */
public final class SuggestionsViewModelFactory implements c_2 {
  private final f_2 parkDashboardRepositoryProvider;

  private final f_2 contextProvider;

  private final f_2 parkIdProvider;

  private final f_2 parkCodeProvider;

  private final f_2 siteIdProvider;

  public SuggestionsViewModelFactory(
      f_2 parkDashboardRepositoryProvider,
      f_2 contextProvider,
      f_2 parkIdProvider,
      f_2 parkCodeProvider,
      f_2 siteIdProvider) {
    this.parkDashboardRepositoryProvider = parkDashboardRepositoryProvider;
    this.contextProvider = contextProvider;
    this.parkIdProvider = parkIdProvider;
    this.parkCodeProvider = parkCodeProvider;
    this.siteIdProvider = siteIdProvider;
  }

  @Override
  public SearchSuggestionsRepository get() {
    // contextProvider gives the ThingsToDoMapper, parkIdProvider the AmenitiesLoader,
    // parkCodeProvider the SuggestionCache and siteIdProvider the SuggestionRemoteDataSource. The
    // order must match newInstance.
    return newInstance((ParkDashboardRepository) parkDashboardRepositoryProvider.get(), (ThingsToDoMapper) contextProvider.get(), (AmenitiesLoader) parkIdProvider.get(), (SuggestionCache) parkCodeProvider.get(), (SuggestionRemoteDataSource) siteIdProvider.get());
  }

  public static SuggestionsViewModelFactory create(
      f_2 parkDashboardRepositoryProvider,
      f_2 contextProvider,
      f_2 parkIdProvider,
      f_2 parkCodeProvider,
      f_2 siteIdProvider) {
    return new SuggestionsViewModelFactory(parkDashboardRepositoryProvider, contextProvider, parkIdProvider, parkCodeProvider, siteIdProvider);
  }

  public static SearchSuggestionsRepository newInstance(
      ParkDashboardRepository parkDashboardRepository, ThingsToDoMapper context,
      AmenitiesLoader parkId, SuggestionCache parkCode, SuggestionRemoteDataSource siteId) {
    return new SearchSuggestionsRepository(parkDashboardRepository, context, parkId, parkCode, siteId);
  }
}
