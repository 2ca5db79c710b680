/*
 * Dagger factory that builds a ParkEntranceRepository from a ParkCacheRepository, an EntityDao3,
 * an NpsApi and a ScreenListener. Unlike most factories alongside it, this one takes the cache
 * repository first in its parameter list. The constructor stores the Providers. get() resolves and
 * casts them, then calls provideParkEntranceRepository, which creates a new repository on every
 * call.
 */
package gov.fendabex.mobileapp.data.repository.parks;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.data.dao.EntityDao3;

import app.error.ScreenListener;

import app.network.NpsApi;

public final class ParkEntranceRepositoryFactory implements Factory {
  private final Provider parkCacheRepositoryProvider;

  private final Provider entityDaoProvider;

  private final Provider npsApiProvider;

  private final Provider screenListenerProvider;

  /**
   * Only stores the four Providers and calls none of them, so a supplier that would fail does not
   * stop the factory from being created.
   */
  public ParkEntranceRepositoryFactory(Provider parkCacheRepositoryProvider,
      Provider entityDaoProvider, Provider npsApiProvider,
      Provider screenListenerProvider) {
    this.parkCacheRepositoryProvider = parkCacheRepositoryProvider;
    this.entityDaoProvider = entityDaoProvider;
    this.npsApiProvider = npsApiProvider;
    this.screenListenerProvider = screenListenerProvider;
  }

  @Override
  public ParkEntranceRepository get() {
    // Suppliers run left to right. Keep this order matching the constructor, since every parameter
    // is Provider and a swap compiles.
    return provideParkEntranceRepository((ParkCacheRepository) parkCacheRepositoryProvider.get(), (EntityDao3) entityDaoProvider.get(), (NpsApi) npsApiProvider.get(), (ScreenListener) screenListenerProvider.get());
  }

  public static ParkEntranceRepositoryFactory create(Provider parkCacheRepositoryProvider,
      Provider entityDaoProvider, Provider npsApiProvider,
      Provider screenListenerProvider) {
    return new ParkEntranceRepositoryFactory(parkCacheRepositoryProvider, entityDaoProvider, npsApiProvider, screenListenerProvider);
  }

  /**
   * Direct construction path that skips Providers and casts; its argument order matches the
   * repository constructor.
   */
  public static ParkEntranceRepository provideParkEntranceRepository(ParkCacheRepository parkCacheRepository, EntityDao3 entityDao,
      NpsApi npsApi, ScreenListener screenListener) {
    return new ParkEntranceRepository(parkCacheRepository, entityDao, npsApi, screenListener);
  }
}
