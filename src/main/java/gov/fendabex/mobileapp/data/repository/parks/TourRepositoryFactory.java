package gov.fendabex.mobileapp.data.repository.parks;

import Za.c_2;
import Za.f_2;

import app.data.dao.ToursDao;

import app.error.ScreenListener;

import app.network.NpsApi;

/**
 * Builds a fresh TourRepository on each get(). The DAO comes first here, unlike most factories in
 * this package, where the API does.
 */
public final class TourRepositoryFactory implements c_2 {
  private final f_2 toursDaoProvider;

  private final f_2 npsApiProvider;

  private final f_2 parkCacheRepositoryProvider;

  private final f_2 screenListenerProvider;

  public TourRepositoryFactory(f_2 toursDaoProvider, f_2 npsApiProvider,
      f_2 parkCacheRepositoryProvider, f_2 screenListenerProvider) {
    this.toursDaoProvider = toursDaoProvider;
    this.npsApiProvider = npsApiProvider;
    this.parkCacheRepositoryProvider = parkCacheRepositoryProvider;
    this.screenListenerProvider = screenListenerProvider;
  }

  @Override
  public TourRepository get() {
    // Suppliers are called left to right; a miswired one fails at its cast.
    return provideTourRepository((ToursDao) toursDaoProvider.get(), (NpsApi) npsApiProvider.get(), (ParkCacheRepository) parkCacheRepositoryProvider.get(), (ScreenListener) screenListenerProvider.get());
  }

  public static TourRepositoryFactory create(f_2 toursDaoProvider,
      f_2 npsApiProvider, f_2 parkCacheRepositoryProvider,
      f_2 screenListenerProvider) {
    return new TourRepositoryFactory(toursDaoProvider, npsApiProvider, parkCacheRepositoryProvider, screenListenerProvider);
  }

  public static TourRepository provideTourRepository(ToursDao toursDao, NpsApi npsApi, ParkCacheRepository parkCacheRepository,
      ScreenListener screenListener) {
    return new TourRepository(toursDao, npsApi, parkCacheRepository, screenListener);
  }
}
