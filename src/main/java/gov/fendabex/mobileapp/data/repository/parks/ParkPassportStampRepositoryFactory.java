/*
 * Dagger factory that yields a ParkPassportStampRepository built from an NpsApi, a
 * PassportStampDao, a ParkCacheRepository and a ScreenListener. Its four Providers are kept
 * exactly as the constructor or create() receives them. get() queries each one, casts the result
 * and delegates to provideParkPassportStampRepository, so every call produces a separate
 * repository object.
 */
package gov.fendabex.mobileapp.data.repository.parks;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.data.dao.PassportStampDao;

import app.error.ScreenListener;

import app.network.NpsApi;

public final class ParkPassportStampRepositoryFactory implements Factory {
  private final Provider npsApiProvider;

  private final Provider passportStampDaoProvider;

  private final Provider parkCacheRepositoryProvider;

  private final Provider screenListenerProvider;

  /**
   * Every parameter is a raw Provider, so the compiler cannot catch a reordering; keep the order
   * in step with create() and the casts in get().
   */
  public ParkPassportStampRepositoryFactory(Provider npsApiProvider,
      Provider passportStampDaoProvider, Provider parkCacheRepositoryProvider,
      Provider screenListenerProvider) {
    this.npsApiProvider = npsApiProvider;
    this.passportStampDaoProvider = passportStampDaoProvider;
    this.parkCacheRepositoryProvider = parkCacheRepositoryProvider;
    this.screenListenerProvider = screenListenerProvider;
  }

  @Override
  public ParkPassportStampRepository get() {
    // A Provider that returns the wrong type throws ClassCastException here, before the
    // constructor runs.
    return provideParkPassportStampRepository((NpsApi) npsApiProvider.get(), (PassportStampDao) passportStampDaoProvider.get(), (ParkCacheRepository) parkCacheRepositoryProvider.get(), (ScreenListener) screenListenerProvider.get());
  }

  public static ParkPassportStampRepositoryFactory create(Provider npsApiProvider,
      Provider passportStampDaoProvider, Provider parkCacheRepositoryProvider,
      Provider screenListenerProvider) {
    return new ParkPassportStampRepositoryFactory(npsApiProvider, passportStampDaoProvider, parkCacheRepositoryProvider, screenListenerProvider);
  }

  public static ParkPassportStampRepository provideParkPassportStampRepository(NpsApi npsApi,
      PassportStampDao passportStampDao, ParkCacheRepository parkCacheRepository, ScreenListener screenListener) {
    return new ParkPassportStampRepository(npsApi, passportStampDao, parkCacheRepository, screenListener);
  }
}
