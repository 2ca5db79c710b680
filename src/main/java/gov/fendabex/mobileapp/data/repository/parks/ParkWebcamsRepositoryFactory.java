/*
 * Dagger factory that gathers eighteen dependencies and builds a GeyserModule from them. The
 * dependencies are a ParksDao, a ParkCacheRepository, an NpsApi, eight park streams and feeds, two
 * category finders, three filters, a WebcamsRepository and a ScreenListener. The object returned
 * from get() and from provideParkWebcams is a GeyserModule. get() queries every stored Provider
 * once, casts each result to its expected type and forwards all eighteen to provideParkWebcams.
 * That method calls the GeyserModule constructor, so each call yields a new object and this
 * factory reuses nothing.
 */
package gov.fendabex.mobileapp.data.repository.parks;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.data.dao.ParksDao;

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

public final class ParkWebcamsRepositoryFactory implements Factory {
  /**
   * The field order mirrors the constructor, create() and the GeyserModule constructor; keeping
   * all four in step is what makes the raw Provider arguments line up.
   */
  private final Provider parksDaoProvider;

  private final Provider parkCacheRepositoryProvider;

  private final Provider npsApiProvider;

  /**
   * Seven stream and feed suppliers follow in a row; the eighth, ParkStatusStream, sits later
   * between the amenity and volunteer opportunity filters.
   */
  private final Provider parkAmenitiesStreamProvider;

  private final Provider parkWeatherStreamProvider;

  private final Provider parkCampgroundsStreamProvider;

  private final Provider parkTourStreamProvider;

  private final Provider parkUpdatesStreamProvider;

  private final Provider parkEventsStreamProvider;

  private final Provider parkNewsFeedProvider;

  /**
   * FirstCategoryFinder and SecondCategoryFinder are distinct types, so exchanging these two
   * Providers still compiles but fails at the casts in get().
   */
  private final Provider firstCategoryFinderProvider;

  private final Provider secondCategoryFinderProvider;

  /**
   * This is the first of three filter suppliers; the other two are the amenity filter and the
   * volunteer opportunity filter.
   */
  private final Provider locationCategoryFilterProvider;

  private final Provider amenityFilterProvider;

  private final Provider parkStatusStreamProvider;

  private final Provider volunteerOpportunityFilterProvider;

  /**
   * Supplies the WebcamsRepository, the only dependency here that comes from the webcams package.
   */
  private final Provider webcamsRepositoryProvider;

  /**
   * Last of the eighteen suppliers, matching the final GeyserModule constructor parameter.
   */
  private final Provider screenListenerProvider;

  /**
   * Stores the suppliers without calling them, so nothing is fetched until get() runs. Every
   * parameter has the same type Provider, so a reordered call still compiles. Keep this order identical
   * to create() and to the fields.
   */
  public ParkWebcamsRepositoryFactory(Provider parksDaoProvider,
      Provider parkCacheRepositoryProvider, Provider npsApiProvider,
      Provider parkAmenitiesStreamProvider, Provider parkWeatherStreamProvider,
      Provider parkCampgroundsStreamProvider, Provider parkTourStreamProvider,
      Provider parkUpdatesStreamProvider, Provider parkEventsStreamProvider,
      Provider parkNewsFeedProvider, Provider firstCategoryFinderProvider,
      Provider secondCategoryFinderProvider, Provider locationCategoryFilterProvider,
      Provider amenityFilterProvider, Provider parkStatusStreamProvider,
      Provider volunteerOpportunityFilterProvider,
      Provider webcamsRepositoryProvider, Provider screenListenerProvider) {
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
    // Providers are queried left to right in declaration order. If a supplier throws, the later
    // ones are not called and no GeyserModule is created. Any Provider that returns the wrong type
    // fails its cast with ClassCastException.
    return provideParkWebcams((ParksDao) parksDaoProvider.get(), (ParkCacheRepository) parkCacheRepositoryProvider.get(), (NpsApi) npsApiProvider.get(), (ParkAmenitiesStream) parkAmenitiesStreamProvider.get(), (ParkWeatherStream) parkWeatherStreamProvider.get(), (ParkCampgroundsStream) parkCampgroundsStreamProvider.get(), (ParkTourStream) parkTourStreamProvider.get(), (ParkUpdatesStream) parkUpdatesStreamProvider.get(), (ParkEventsStream) parkEventsStreamProvider.get(), (ParkNewsFeed) parkNewsFeedProvider.get(), (FirstCategoryFinder) firstCategoryFinderProvider.get(), (SecondCategoryFinder) secondCategoryFinderProvider.get(), (LocationCategoryFilter) locationCategoryFilterProvider.get(), (AmenityFilter) amenityFilterProvider.get(), (ParkStatusStream) parkStatusStreamProvider.get(), (VolunteerOpportunityFilter) volunteerOpportunityFilterProvider.get(), (WebcamsRepository) webcamsRepositoryProvider.get(), (ScreenListener) screenListenerProvider.get());
  }

  /**
   * Forwards its eighteen arguments to the constructor unchanged and in the same order; a
   * misplaced argument compiles and fails only when get() casts it.
   */
  public static ParkWebcamsRepositoryFactory create(Provider parksDaoProvider,
      Provider parkCacheRepositoryProvider, Provider npsApiProvider,
      Provider parkAmenitiesStreamProvider, Provider parkWeatherStreamProvider,
      Provider parkCampgroundsStreamProvider, Provider parkTourStreamProvider,
      Provider parkUpdatesStreamProvider, Provider parkEventsStreamProvider,
      Provider parkNewsFeedProvider, Provider firstCategoryFinderProvider,
      Provider secondCategoryFinderProvider, Provider locationCategoryFilterProvider,
      Provider amenityFilterProvider, Provider parkStatusStreamProvider,
      Provider volunteerOpportunityFilterProvider,
      Provider webcamsRepositoryProvider, Provider screenListenerProvider) {
    return new ParkWebcamsRepositoryFactory(parksDaoProvider, parkCacheRepositoryProvider, npsApiProvider, parkAmenitiesStreamProvider, parkWeatherStreamProvider, parkCampgroundsStreamProvider, parkTourStreamProvider, parkUpdatesStreamProvider, parkEventsStreamProvider, parkNewsFeedProvider, firstCategoryFinderProvider, secondCategoryFinderProvider, locationCategoryFilterProvider, amenityFilterProvider, parkStatusStreamProvider, volunteerOpportunityFilterProvider, webcamsRepositoryProvider, screenListenerProvider);
  }

  /**
   * Unlike the constructor and create(), this method's parameters carry their real types rather
   * than raw Provider, so it needs no casts and can build the GeyserModule directly from resolved
   * dependencies.
   */
  public static GeyserModule provideParkWebcams(ParksDao parksDao, ParkCacheRepository parkCacheRepository, NpsApi npsApi,
      ParkAmenitiesStream parkAmenitiesStream, ParkWeatherStream parkWeatherStream, ParkCampgroundsStream parkCampgroundsStream, ParkTourStream parkTourStream,
      ParkUpdatesStream parkUpdatesStream, ParkEventsStream parkEventsStream, ParkNewsFeed parkNewsFeed, FirstCategoryFinder firstCategoryFinder,
      SecondCategoryFinder secondCategoryFinder, LocationCategoryFilter locationCategoryFilter, AmenityFilter amenityFilter, ParkStatusStream parkStatusStream,
      VolunteerOpportunityFilter volunteerOpportunityFilter, WebcamsRepository webcamsRepository, ScreenListener screenListener) {
    // Passes the arguments straight through, so the GeyserModule constructor receives them in
    // exactly this parameter order.
    return new GeyserModule(parksDao, parkCacheRepository, npsApi, parkAmenitiesStream, parkWeatherStream, parkCampgroundsStream, parkTourStream, parkUpdatesStream, parkEventsStream, parkNewsFeed, firstCategoryFinder, secondCategoryFinder, locationCategoryFilter, amenityFilter, parkStatusStream, volunteerOpportunityFilter, webcamsRepository, screenListener);
  }
}
