package gov.fendabex.mobileapp.data.repository.parks;

import Za.c_2;
import Za.f_2;

import app.data.dao.LocationCategoryDao;

import app.error.ScreenListener;

import app.network.NpsApi;

/**
 * Builds a new LanneRexRepository on every get(); no instance is cached here.
 */
public final class LanneRexRepositoryFactory implements c_2 {
  private final f_2 npsApiProvider;

  private final f_2 locationCategoryDaoProvider;

  private final f_2 parkCacheRepositoryProvider;

  private final f_2 screenListenerProvider;

  /**
   * All four parameters share type f_2, so a reordered call still compiles. The order must match
   * create().
   */
  public LanneRexRepositoryFactory(f_2 npsApiProvider,
      f_2 locationCategoryDaoProvider, f_2 parkCacheRepositoryProvider,
      f_2 screenListenerProvider) {
    this.npsApiProvider = npsApiProvider;
    this.locationCategoryDaoProvider = locationCategoryDaoProvider;
    this.parkCacheRepositoryProvider = parkCacheRepositoryProvider;
    this.screenListenerProvider = screenListenerProvider;
  }

  @Override
  public LanneRexRepository get() {
    // Suppliers are called left to right; a wrongly wired one throws ClassCastException here.
    return provideLanneRexRepository((NpsApi) npsApiProvider.get(), (LocationCategoryDao) locationCategoryDaoProvider.get(), (ParkCacheRepository) parkCacheRepositoryProvider.get(), (ScreenListener) screenListenerProvider.get());
  }

  public static LanneRexRepositoryFactory create(f_2 npsApiProvider,
      f_2 locationCategoryDaoProvider, f_2 parkCacheRepositoryProvider,
      f_2 screenListenerProvider) {
    return new LanneRexRepositoryFactory(npsApiProvider, locationCategoryDaoProvider, parkCacheRepositoryProvider, screenListenerProvider);
  }

  public static LanneRexRepository provideLanneRexRepository(NpsApi npsApi,
      LocationCategoryDao locationCategoryDao, ParkCacheRepository parkCacheRepository, ScreenListener screenListener) {
    return new LanneRexRepository(npsApi, locationCategoryDao, parkCacheRepository, screenListener);
  }
}
