package gov.fendabex.mobileapp.data.repository.parks;

import Za.c_2;
import Za.f_2;

import app.data.dao.EntityDao3;

import app.error.ScreenListener;

import app.network.NpsApi;

/**
 * Builds a new ParkEntranceRepository per get(). The cache repository comes first here, before the
 * DAO and API.
 */
public final class ParkEntranceRepositoryFactory implements c_2 {
  private final f_2 parkCacheRepositoryProvider;

  private final f_2 entityDaoProvider;

  private final f_2 npsApiProvider;

  private final f_2 screenListenerProvider;

  public ParkEntranceRepositoryFactory(f_2 parkCacheRepositoryProvider,
      f_2 entityDaoProvider, f_2 npsApiProvider,
      f_2 screenListenerProvider) {
    this.parkCacheRepositoryProvider = parkCacheRepositoryProvider;
    this.entityDaoProvider = entityDaoProvider;
    this.npsApiProvider = npsApiProvider;
    this.screenListenerProvider = screenListenerProvider;
  }

  @Override
  public ParkEntranceRepository get() {
    // Suppliers run left to right. Keep this order matching the constructor, since every parameter
    // is f_2 and a swap compiles.
    return provideParkEntranceRepository((ParkCacheRepository) parkCacheRepositoryProvider.get(), (EntityDao3) entityDaoProvider.get(), (NpsApi) npsApiProvider.get(), (ScreenListener) screenListenerProvider.get());
  }

  public static ParkEntranceRepositoryFactory create(f_2 parkCacheRepositoryProvider,
      f_2 entityDaoProvider, f_2 npsApiProvider,
      f_2 screenListenerProvider) {
    return new ParkEntranceRepositoryFactory(parkCacheRepositoryProvider, entityDaoProvider, npsApiProvider, screenListenerProvider);
  }

  public static ParkEntranceRepository provideParkEntranceRepository(ParkCacheRepository parkCacheRepository, EntityDao3 entityDao,
      NpsApi npsApi, ScreenListener screenListener) {
    return new ParkEntranceRepository(parkCacheRepository, entityDao, npsApi, screenListener);
  }
}
