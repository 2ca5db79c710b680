/*
 * Dagger factory that builds a PlaceLoader from eight injected dependencies: a places repository,
 * a parks DAO, a park data source, a park container store, campground, weather and tour streams,
 * and a nearby trail finder. The graph gives it one Provider for each dependency. Each get() asks
 * every provider for a value and passes the values to newInstance, which calls the PlaceLoader
 * constructor. Because newInstance uses new, every get() returns a distinct PlaceLoader.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.data.dao.ParksDao;
import app.data.providers.NearbyTrailFinder;
import app.park.repository.ParkCampgroundsStream;
import app.park.repository.ParkTourStream;
import app.park.repository.ParkWeatherStream;

import gov.fendabex.mobileapp.park.data.ParkContainerStore;
import gov.fendabex.mobileapp.park.data.PlacesRepository;
import gov.fendabex.mobileapp.park.data.di.ParkDataSource;

public final class PlacesInteractorFactory implements Factory<PlaceLoader> {
  /**
   * Providers are stored unresolved, so building this factory does not create any dependency;
   * creation happens only when get() runs.
   */
  private final Provider<PlacesRepository> placesRepositoryProvider;

  private final Provider<ParksDao> networkProvider;

  private final Provider<ParkDataSource> parkDataSourceProvider;

  private final Provider<ParkContainerStore> parkStoreProvider;

  private final Provider<ParkCampgroundsStream> mapperProvider;

  private final Provider<ParkWeatherStream> tourMapperProvider;

  private final Provider<ParkTourStream> dispatcherProvider;

  private final Provider<NearbyTrailFinder> clockProvider;

  public PlacesInteractorFactory(Provider<PlacesRepository> placesRepositoryProvider,
      Provider<ParksDao> networkProvider, Provider<ParkDataSource> parkDataSourceProvider,
      Provider<ParkContainerStore> parkStoreProvider, Provider<ParkCampgroundsStream> mapperProvider,
      Provider<ParkWeatherStream> tourMapperProvider, Provider<ParkTourStream> dispatcherProvider,
      Provider<NearbyTrailFinder> clockProvider) {
    this.placesRepositoryProvider = placesRepositoryProvider;
    this.networkProvider = networkProvider;
    this.parkDataSourceProvider = parkDataSourceProvider;
    this.parkStoreProvider = parkStoreProvider;
    this.mapperProvider = mapperProvider;
    this.tourMapperProvider = tourMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * create returns a new factory over the same eight providers and resolves none of them.
   */
  public static PlacesInteractorFactory create(
      Provider<PlacesRepository> placesRepositoryProvider, Provider<ParksDao> networkProvider,
      Provider<ParkDataSource> parkDataSourceProvider,
      Provider<ParkContainerStore> parkStoreProvider,
      Provider<ParkCampgroundsStream> mapperProvider,
      Provider<ParkWeatherStream> tourMapperProvider,
      Provider<ParkTourStream> dispatcherProvider, Provider<NearbyTrailFinder> clockProvider) {
    return new PlacesInteractorFactory(placesRepositoryProvider, networkProvider, parkDataSourceProvider, parkStoreProvider, mapperProvider, tourMapperProvider, dispatcherProvider, clockProvider);
  }

  /**
   * Code that already holds the eight values can build a PlaceLoader here without providers;
   * arguments go in PlaceLoader constructor order: repository, DAO, data source, store,
   * campgrounds, weather, tours, trail finder.
   */
  public static PlaceLoader newInstance(PlacesRepository placesRepository, ParksDao network,
      ParkDataSource parkDataSource, ParkContainerStore parkStore,
      ParkCampgroundsStream mapper, ParkWeatherStream tourMapper,
      ParkTourStream dispatcher, NearbyTrailFinder clock) {
    return new PlaceLoader(placesRepository, network, parkDataSource, parkStore, mapper, tourMapper, dispatcher, clock);
  }

  @Override
  public PlaceLoader get() {
    // All eight providers are resolved in field order; a provider that throws ends the call before
    // any PlaceLoader is built.
    return newInstance(placesRepositoryProvider.get(), networkProvider.get(), parkDataSourceProvider.get(), parkStoreProvider.get(), mapperProvider.get(), tourMapperProvider.get(), dispatcherProvider.get(), clockProvider.get());
  }
}
