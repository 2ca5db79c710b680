package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui;

import Za.c_2;
import Za.f_2;

import app.data.dao.ParksDao2;
import app.data.providers.NearbyTrailFinder;
import app.park.repository.ParkCampgroundsStream;
import app.park.repository.ParkTourStream;
import app.park.repository.ParkWeatherStream;

import gov.fendabex.mobileapp.park.data.ParkContainerStore;
import gov.fendabex.mobileapp.park.data.PlacesRepository;
import gov.fendabex.mobileapp.park.data.di.ParkDataSource;

/**
 * Provider for PlaceLoader. Each get() resolves all eight providers and constructs a new
 * PlaceLoader, so callers never share one through this class.
 */
public final class PlacesInteractorFactory implements c_2<PlaceLoader> {
  private final f_2<PlacesRepository> placesRepositoryProvider;

  private final f_2<ParksDao2> networkProvider;

  private final f_2<ParkDataSource> parkDataSourceProvider;

  private final f_2<ParkContainerStore> parkStoreProvider;

  private final f_2<ParkCampgroundsStream> mapperProvider;

  private final f_2<ParkWeatherStream> tourMapperProvider;

  private final f_2<ParkTourStream> dispatcherProvider;

  private final f_2<NearbyTrailFinder> clockProvider;

  /**
   * Stores providers only; dependencies are resolved in get().
   */
  public PlacesInteractorFactory(f_2<PlacesRepository> placesRepositoryProvider,
      f_2<ParksDao2> networkProvider, f_2<ParkDataSource> parkDataSourceProvider,
      f_2<ParkContainerStore> parkStoreProvider, f_2<ParkCampgroundsStream> mapperProvider,
      f_2<ParkWeatherStream> tourMapperProvider, f_2<ParkTourStream> dispatcherProvider,
      f_2<NearbyTrailFinder> clockProvider) {
    this.placesRepositoryProvider = placesRepositoryProvider;
    this.networkProvider = networkProvider;
    this.parkDataSourceProvider = parkDataSourceProvider;
    this.parkStoreProvider = parkStoreProvider;
    this.mapperProvider = mapperProvider;
    this.tourMapperProvider = tourMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.clockProvider = clockProvider;
  }

  public static PlacesInteractorFactory create(
      f_2<PlacesRepository> placesRepositoryProvider, f_2<ParksDao2> networkProvider,
      f_2<ParkDataSource> parkDataSourceProvider,
      f_2<ParkContainerStore> parkStoreProvider,
      f_2<ParkCampgroundsStream> mapperProvider,
      f_2<ParkWeatherStream> tourMapperProvider,
      f_2<ParkTourStream> dispatcherProvider, f_2<NearbyTrailFinder> clockProvider) {
    return new PlacesInteractorFactory(placesRepositoryProvider, networkProvider, parkDataSourceProvider, parkStoreProvider, mapperProvider, tourMapperProvider, dispatcherProvider, clockProvider);
  }

  /**
   * Arguments go to the PlaceLoader constructor by position. Keep this order in step with that
   * constructor and with get().
   */
  public static PlaceLoader newInstance(PlacesRepository placesRepository, ParksDao2 network,
      ParkDataSource parkDataSource, ParkContainerStore parkStore,
      ParkCampgroundsStream mapper, ParkWeatherStream tourMapper,
      ParkTourStream dispatcher, NearbyTrailFinder clock) {
    return new PlaceLoader(placesRepository, network, parkDataSource, parkStore, mapper, tourMapper, dispatcher, clock);
  }

  @Override
  public PlaceLoader get() {
    return newInstance(placesRepositoryProvider.get(), networkProvider.get(), parkDataSourceProvider.get(), parkStoreProvider.get(), mapperProvider.get(), tourMapperProvider.get(), dispatcherProvider.get(), clockProvider.get());
  }
}
