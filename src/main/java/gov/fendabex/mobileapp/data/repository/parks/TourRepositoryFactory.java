/*
 * Dagger factory that builds a TourRepository from a ToursDao, an NpsApi, a ParkCacheRepository
 * and a ScreenListener; here the DAO comes before the API. get() resolves the four stored
 * Providers in that order, casts each result and hands them to provideTourRepository, which
 * constructs a new repository per call.
 */
package gov.fendabex.mobileapp.data.repository.parks;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.data.dao.ToursDao;

import app.error.ScreenListener;

import app.network.NpsApi;

public final class TourRepositoryFactory implements Factory {
  private final Provider toursDaoProvider;

  private final Provider npsApiProvider;

  private final Provider parkCacheRepositoryProvider;

  private final Provider screenListenerProvider;

  /**
   * The four raw Provider parameters accept any order at compile time, so keep them aligned with
   * create() and the casts in get().
   */
  public TourRepositoryFactory(Provider toursDaoProvider, Provider npsApiProvider,
      Provider parkCacheRepositoryProvider, Provider screenListenerProvider) {
    this.toursDaoProvider = toursDaoProvider;
    this.npsApiProvider = npsApiProvider;
    this.parkCacheRepositoryProvider = parkCacheRepositoryProvider;
    this.screenListenerProvider = screenListenerProvider;
  }

  @Override
  public TourRepository get() {
    return provideTourRepository((ToursDao) toursDaoProvider.get(), (NpsApi) npsApiProvider.get(), (ParkCacheRepository) parkCacheRepositoryProvider.get(), (ScreenListener) screenListenerProvider.get());
  }

  public static TourRepositoryFactory create(Provider toursDaoProvider,
      Provider npsApiProvider, Provider parkCacheRepositoryProvider,
      Provider screenListenerProvider) {
    return new TourRepositoryFactory(toursDaoProvider, npsApiProvider, parkCacheRepositoryProvider, screenListenerProvider);
  }

  /**
   * Builds the repository directly from resolved dependencies, skipping Providers.
   */
  public static TourRepository provideTourRepository(ToursDao toursDao, NpsApi npsApi, ParkCacheRepository parkCacheRepository,
      ScreenListener screenListener) {
    return new TourRepository(toursDao, npsApi, parkCacheRepository, screenListener);
  }
}
