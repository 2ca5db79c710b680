package gov.fendabex.mobileapp.data.repository.parks;

import Za.c_2;
import Za.f_2;

import app.data.dao.VisitorCenterDao2;

import app.error.ScreenListener;

import gov.fendabex.mobileapp.park.data.ParkRelatedLocationsRepository;

import app.network.NpsApi;

/**
 * Builds a new VisitorCenterRepository per get(). Its related-locations supplier need only yield a
 * ParkRelatedLocationsRepository, not specifically the Impl.
 */
public final class VisitorCenterRepositoryFactory implements c_2 {
  private final f_2 npsApiProvider;

  private final f_2 visitorCenterDaoProvider;

  private final f_2 parkCacheRepositoryProvider;

  private final f_2 parkRelatedLocationsRepositoryProvider;

  private final f_2 screenListenerProvider;

  /**
   * Five parameters of the same type f_2, so a swap compiles. The order must match create()
   * exactly.
   */
  public VisitorCenterRepositoryFactory(f_2 npsApiProvider,
      f_2 visitorCenterDaoProvider, f_2 parkCacheRepositoryProvider,
      f_2 parkRelatedLocationsRepositoryProvider,
      f_2 screenListenerProvider) {
    this.npsApiProvider = npsApiProvider;
    this.visitorCenterDaoProvider = visitorCenterDaoProvider;
    this.parkCacheRepositoryProvider = parkCacheRepositoryProvider;
    this.parkRelatedLocationsRepositoryProvider = parkRelatedLocationsRepositoryProvider;
    this.screenListenerProvider = screenListenerProvider;
  }

  @Override
  public VisitorCenterRepository get() {
    // Each of the five suppliers is called once per get(), left to right.
    return provideVisitorCenterRepository((NpsApi) npsApiProvider.get(), (VisitorCenterDao2) visitorCenterDaoProvider.get(), (ParkCacheRepository) parkCacheRepositoryProvider.get(), (ParkRelatedLocationsRepository) parkRelatedLocationsRepositoryProvider.get(), (ScreenListener) screenListenerProvider.get());
  }

  public static VisitorCenterRepositoryFactory create(f_2 npsApiProvider,
      f_2 visitorCenterDaoProvider, f_2 parkCacheRepositoryProvider,
      f_2 parkRelatedLocationsRepositoryProvider,
      f_2 screenListenerProvider) {
    return new VisitorCenterRepositoryFactory(npsApiProvider, visitorCenterDaoProvider, parkCacheRepositoryProvider, parkRelatedLocationsRepositoryProvider, screenListenerProvider);
  }

  public static VisitorCenterRepository provideVisitorCenterRepository(NpsApi npsApi,
      VisitorCenterDao2 visitorCenterDao, ParkCacheRepository parkCacheRepository,
      ParkRelatedLocationsRepository parkRelatedLocationsRepository, ScreenListener screenListener) {
    return new VisitorCenterRepository(npsApi, visitorCenterDao, parkCacheRepository, parkRelatedLocationsRepository, screenListener);
  }
}
