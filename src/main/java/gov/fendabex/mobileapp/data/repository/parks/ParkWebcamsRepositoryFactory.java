package gov.fendabex.mobileapp.data.repository.parks;

import Za.c_2;
import Za.f_2;

import app.data.dao.ParksDao2;

import app.error.ScreenListener;

import app.di.module.AmenityFilter;
import app.di.module.FirstCategoryFinder;
import app.di.module.LocationCategoryFilter;
import app.di.module.SecondCategoryFinder;
import app.di.module.VolunteerOpportunityFilter;

import gov.fendabex.mobileapp.webcams.data.repository.WebcamsRepository;

import app.network.NpsApi;

import app.park.repository.ParkAmenitiesStream;
import app.park.repository.ParkCampgroundsStream;
import app.park.repository.ParkEventsStream;
import app.park.repository.ParkNewsFeed;
import app.park.repository.ParkStatusStream;
import app.park.repository.ParkTourStream;
import app.park.repository.ParkUpdatesStream;
import app.park.repository.ParkWeatherStream;

/**
 * get() yields a GeyserModule built from eighteen suppliers held as fields. Nothing is cached, so
 * every call builds a new one.
 */
public final class ParkWebcamsRepositoryFactory implements c_2 {
  private final f_2 parksDaoProvider;

  private final f_2 parkCacheRepositoryProvider;

  private final f_2 npsApiProvider;

  private final f_2 parkAmenitiesStreamProvider;

  private final f_2 parkWeatherStreamProvider;

  private final f_2 parkCampgroundsStreamProvider;

  private final f_2 parkTourStreamProvider;

  private final f_2 parkUpdatesStreamProvider;

  private final f_2 parkEventsStreamProvider;

  private final f_2 parkNewsFeedProvider;

  private final f_2 firstCategoryFinderProvider;

  private final f_2 secondCategoryFinderProvider;

  private final f_2 locationCategoryFilterProvider;

  private final f_2 amenityFilterProvider;

  private final f_2 parkStatusStreamProvider;

  private final f_2 volunteerOpportunityFilterProvider;

  private final f_2 webcamsRepositoryProvider;

  private final f_2 screenListenerProvider;

  /**
   * Stores the suppliers without calling them, so nothing is fetched until get() runs. Every
   * parameter has the same type f_2, so a reordered call still compiles. Keep this order identical
   * to create() and to the fields.
   */
  public ParkWebcamsRepositoryFactory(f_2 parksDaoProvider,
      f_2 parkCacheRepositoryProvider, f_2 npsApiProvider,
      f_2 parkAmenitiesStreamProvider, f_2 parkWeatherStreamProvider,
      f_2 parkCampgroundsStreamProvider, f_2 parkTourStreamProvider,
      f_2 parkUpdatesStreamProvider, f_2 parkEventsStreamProvider,
      f_2 parkNewsFeedProvider, f_2 firstCategoryFinderProvider,
      f_2 secondCategoryFinderProvider, f_2 locationCategoryFilterProvider,
      f_2 amenityFilterProvider, f_2 parkStatusStreamProvider,
      f_2 volunteerOpportunityFilterProvider,
      f_2 webcamsRepositoryProvider, f_2 screenListenerProvider) {
    this.parksDaoProvider = parksDaoProvider;
    this.parkCacheRepositoryProvider = parkCacheRepositoryProvider;
    this.npsApiProvider = npsApiProvider;
    this.parkAmenitiesStreamProvider = parkAmenitiesStreamProvider;
    this.parkWeatherStreamProvider = parkWeatherStreamProvider;
    this.parkCampgroundsStreamProvider = parkCampgroundsStreamProvider;
    this.parkTourStreamProvider = parkTourStreamProvider;
    this.parkUpdatesStreamProvider = parkUpdatesStreamProvider;
    this.parkEventsStreamProvider = parkEventsStreamProvider;
    this.parkNewsFeedProvider = parkNewsFeedProvider;
    this.firstCategoryFinderProvider = firstCategoryFinderProvider;
    this.secondCategoryFinderProvider = secondCategoryFinderProvider;
    this.locationCategoryFilterProvider = locationCategoryFilterProvider;
    this.amenityFilterProvider = amenityFilterProvider;
    this.parkStatusStreamProvider = parkStatusStreamProvider;
    this.volunteerOpportunityFilterProvider = volunteerOpportunityFilterProvider;
    this.webcamsRepositoryProvider = webcamsRepositoryProvider;
    this.screenListenerProvider = screenListenerProvider;
  }

  @Override
  public GeyserModule get() {
    // Each supplier is called once per call, left to right in argument order, and its result is
    // cast to the parameter type. A supplier wired to the wrong slot fails here with
    // ClassCastException, not at construction.
    return provideParkWebcams((ParksDao2) parksDaoProvider.get(), (ParkCacheRepository) parkCacheRepositoryProvider.get(), (NpsApi) npsApiProvider.get(), (ParkAmenitiesStream) parkAmenitiesStreamProvider.get(), (ParkWeatherStream) parkWeatherStreamProvider.get(), (ParkCampgroundsStream) parkCampgroundsStreamProvider.get(), (ParkTourStream) parkTourStreamProvider.get(), (ParkUpdatesStream) parkUpdatesStreamProvider.get(), (ParkEventsStream) parkEventsStreamProvider.get(), (ParkNewsFeed) parkNewsFeedProvider.get(), (FirstCategoryFinder) firstCategoryFinderProvider.get(), (SecondCategoryFinder) secondCategoryFinderProvider.get(), (LocationCategoryFilter) locationCategoryFilterProvider.get(), (AmenityFilter) amenityFilterProvider.get(), (ParkStatusStream) parkStatusStreamProvider.get(), (VolunteerOpportunityFilter) volunteerOpportunityFilterProvider.get(), (WebcamsRepository) webcamsRepositoryProvider.get(), (ScreenListener) screenListenerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; keep its parameter order the same.
   */
  public static ParkWebcamsRepositoryFactory create(f_2 parksDaoProvider,
      f_2 parkCacheRepositoryProvider, f_2 npsApiProvider,
      f_2 parkAmenitiesStreamProvider, f_2 parkWeatherStreamProvider,
      f_2 parkCampgroundsStreamProvider, f_2 parkTourStreamProvider,
      f_2 parkUpdatesStreamProvider, f_2 parkEventsStreamProvider,
      f_2 parkNewsFeedProvider, f_2 firstCategoryFinderProvider,
      f_2 secondCategoryFinderProvider, f_2 locationCategoryFilterProvider,
      f_2 amenityFilterProvider, f_2 parkStatusStreamProvider,
      f_2 volunteerOpportunityFilterProvider,
      f_2 webcamsRepositoryProvider, f_2 screenListenerProvider) {
    return new ParkWebcamsRepositoryFactory(parksDaoProvider, parkCacheRepositoryProvider, npsApiProvider, parkAmenitiesStreamProvider, parkWeatherStreamProvider, parkCampgroundsStreamProvider, parkTourStreamProvider, parkUpdatesStreamProvider, parkEventsStreamProvider, parkNewsFeedProvider, firstCategoryFinderProvider, secondCategoryFinderProvider, locationCategoryFilterProvider, amenityFilterProvider, parkStatusStreamProvider, volunteerOpportunityFilterProvider, webcamsRepositoryProvider, screenListenerProvider);
  }

  /**
   * Can be called without suppliers, for example with ready instances. It passes all eighteen
   * arguments straight through, in the order the GeyserModule constructor takes them.
   */
  public static GeyserModule provideParkWebcams(ParksDao2 parksDao, ParkCacheRepository parkCacheRepository, NpsApi npsApi,
      ParkAmenitiesStream parkAmenitiesStream, ParkWeatherStream parkWeatherStream, ParkCampgroundsStream parkCampgroundsStream, ParkTourStream parkTourStream,
      ParkUpdatesStream parkUpdatesStream, ParkEventsStream parkEventsStream, ParkNewsFeed parkNewsFeed, FirstCategoryFinder firstCategoryFinder,
      SecondCategoryFinder secondCategoryFinder, LocationCategoryFilter locationCategoryFilter, AmenityFilter amenityFilter, ParkStatusStream parkStatusStream,
      VolunteerOpportunityFilter volunteerOpportunityFilter, WebcamsRepository webcamsRepository, ScreenListener screenListener) {
    return new GeyserModule(parksDao, parkCacheRepository, npsApi, parkAmenitiesStream, parkWeatherStream, parkCampgroundsStream, parkTourStream, parkUpdatesStream, parkEventsStream, parkNewsFeed, firstCategoryFinder, secondCategoryFinder, locationCategoryFilter, amenityFilter, parkStatusStream, volunteerOpportunityFilter, webcamsRepository, screenListener);
  }
}
