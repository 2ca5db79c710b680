package gov.fendabex.mobileapp.data.repository.parks;

import Za.c_2;
import Za.f_2;

import app.data.dao.AmenitiesDao;

import app.error.ScreenListener;

import app.network.NpsApi;

/**
 * Builds a new ParkAmenitiesRepository on every get(); nothing is cached.
 */
public final class ParkAmenitiesRepositoryFactory implements c_2 {
  private final f_2 npsApiProvider;

  private final f_2 amenitiesDaoProvider;

  private final f_2 parkCacheRepositoryProvider;

  private final f_2 screenListenerProvider;

  /**
   * Four parameters of one type, so keep the order (API, DAO, cache, listener) matching create().
   */
  public ParkAmenitiesRepositoryFactory(f_2 npsApiProvider, f_2 amenitiesDaoProvider,
      f_2 parkCacheRepositoryProvider, f_2 screenListenerProvider) {
    this.npsApiProvider = npsApiProvider;
    this.amenitiesDaoProvider = amenitiesDaoProvider;
    this.parkCacheRepositoryProvider = parkCacheRepositoryProvider;
    this.screenListenerProvider = screenListenerProvider;
  }

  @Override
  public ParkAmenitiesRepository get() {
    // Suppliers run left to right; a miswired one fails at its cast.
    return provideParkAmenitiesRepository((NpsApi) npsApiProvider.get(), (AmenitiesDao) amenitiesDaoProvider.get(), (ParkCacheRepository) parkCacheRepositoryProvider.get(), (ScreenListener) screenListenerProvider.get());
  }

  public static ParkAmenitiesRepositoryFactory create(f_2 npsApiProvider,
      f_2 amenitiesDaoProvider, f_2 parkCacheRepositoryProvider,
      f_2 screenListenerProvider) {
    return new ParkAmenitiesRepositoryFactory(npsApiProvider, amenitiesDaoProvider, parkCacheRepositoryProvider, screenListenerProvider);
  }

  public static ParkAmenitiesRepository provideParkAmenitiesRepository(NpsApi npsApi, AmenitiesDao amenitiesDao,
      ParkCacheRepository parkCacheRepository, ScreenListener screenListener) {
    return new ParkAmenitiesRepository(npsApi, amenitiesDao, parkCacheRepository, screenListener);
  }
}
