package gov.fendabex.mobileapp.data.repository.parks;

import Za.c_2;
import Za.f_2;

import app.data.dao.PassportStampDao;

import app.error.ScreenListener;

import app.network.NpsApi;

/**
 * Builds a new ParkPassportStampRepository on every get(); nothing is cached.
 */
public final class ParkPassportStampRepositoryFactory implements c_2 {
  private final f_2 npsApiProvider;

  private final f_2 passportStampDaoProvider;

  private final f_2 parkCacheRepositoryProvider;

  private final f_2 screenListenerProvider;

  /**
   * Four parameters of one type, so the compiler cannot catch a swap. Keep the order identical
   * here and in create().
   */
  public ParkPassportStampRepositoryFactory(f_2 npsApiProvider,
      f_2 passportStampDaoProvider, f_2 parkCacheRepositoryProvider,
      f_2 screenListenerProvider) {
    this.npsApiProvider = npsApiProvider;
    this.passportStampDaoProvider = passportStampDaoProvider;
    this.parkCacheRepositoryProvider = parkCacheRepositoryProvider;
    this.screenListenerProvider = screenListenerProvider;
  }

  @Override
  public ParkPassportStampRepository get() {
    // Casts follow argument position; a miswired supplier surfaces here as ClassCastException.
    return provideParkPassportStampRepository((NpsApi) npsApiProvider.get(), (PassportStampDao) passportStampDaoProvider.get(), (ParkCacheRepository) parkCacheRepositoryProvider.get(), (ScreenListener) screenListenerProvider.get());
  }

  public static ParkPassportStampRepositoryFactory create(f_2 npsApiProvider,
      f_2 passportStampDaoProvider, f_2 parkCacheRepositoryProvider,
      f_2 screenListenerProvider) {
    return new ParkPassportStampRepositoryFactory(npsApiProvider, passportStampDaoProvider, parkCacheRepositoryProvider, screenListenerProvider);
  }

  public static ParkPassportStampRepository provideParkPassportStampRepository(NpsApi npsApi,
      PassportStampDao passportStampDao, ParkCacheRepository parkCacheRepository, ScreenListener screenListener) {
    return new ParkPassportStampRepository(npsApi, passportStampDao, parkCacheRepository, screenListener);
  }
}
