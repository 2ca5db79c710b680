/*
 * Dagger factory that produces a ParkAmenitiesRepository from an NpsApi, an AmenitiesDao, a
 * ParkCacheRepository and a ScreenListener. The constructor stores the four Providers untouched.
 * get() resolves them in that order, casts each one and passes them to
 * provideParkAmenitiesRepository, which constructs a fresh repository every time.
 */
package gov.fendabex.mobileapp.data.repository.parks;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.data.dao.AmenitiesDao;

import app.error.ScreenListener;

import app.network.NpsApi;

public final class ParkAmenitiesRepositoryFactory implements Factory {
  private final Provider npsApiProvider;

  private final Provider amenitiesDaoProvider;

  private final Provider parkCacheRepositoryProvider;

  private final Provider screenListenerProvider;

  /**
   * All four parameters are raw Provider, so a swapped argument still compiles and shows up only
   * as a ClassCastException inside get().
   */
  public ParkAmenitiesRepositoryFactory(Provider npsApiProvider, Provider amenitiesDaoProvider,
      Provider parkCacheRepositoryProvider, Provider screenListenerProvider) {
    this.npsApiProvider = npsApiProvider;
    this.amenitiesDaoProvider = amenitiesDaoProvider;
    this.parkCacheRepositoryProvider = parkCacheRepositoryProvider;
    this.screenListenerProvider = screenListenerProvider;
  }

  @Override
  public ParkAmenitiesRepository get() {
    return provideParkAmenitiesRepository((NpsApi) npsApiProvider.get(), (AmenitiesDao) amenitiesDaoProvider.get(), (ParkCacheRepository) parkCacheRepositoryProvider.get(), (ScreenListener) screenListenerProvider.get());
  }

  public static ParkAmenitiesRepositoryFactory create(Provider npsApiProvider,
      Provider amenitiesDaoProvider, Provider parkCacheRepositoryProvider,
      Provider screenListenerProvider) {
    return new ParkAmenitiesRepositoryFactory(npsApiProvider, amenitiesDaoProvider, parkCacheRepositoryProvider, screenListenerProvider);
  }

  /**
   * Builds the repository directly from already resolved dependencies, keeping the same parameter
   * order, with no factory needed.
   */
  public static ParkAmenitiesRepository provideParkAmenitiesRepository(NpsApi npsApi, AmenitiesDao amenitiesDao,
      ParkCacheRepository parkCacheRepository, ScreenListener screenListener) {
    return new ParkAmenitiesRepository(npsApi, amenitiesDao, parkCacheRepository, screenListener);
  }
}
