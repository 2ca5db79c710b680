/*
 * Dagger factory that combines an NpsApi, a LocationCategoryDao, a ParkCacheRepository and a
 * ScreenListener into a LanneRexRepository. The Providers are stored at construction and are
 * queried only inside get(), which casts each result and delegates to the static
 * provideLanneRexRepository.
 */
package gov.fendabex.mobileapp.data.repository.parks;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.data.dao.LocationCategoryDao;

import app.error.ScreenListener;

import app.network.NpsApi;

/**
 * Builds a new LanneRexRepository on every get(); no instance is cached here.
 */
public final class LanneRexRepositoryFactory implements Factory {
  private final Provider npsApiProvider;

  private final Provider locationCategoryDaoProvider;

  private final Provider parkCacheRepositoryProvider;

  private final Provider screenListenerProvider;

  /**
   * All four parameters share type Provider, so a reordered call still compiles. The order must match
   * create().
   */
  public LanneRexRepositoryFactory(Provider npsApiProvider,
      Provider locationCategoryDaoProvider, Provider parkCacheRepositoryProvider,
      Provider screenListenerProvider) {
    this.npsApiProvider = npsApiProvider;
    this.locationCategoryDaoProvider = locationCategoryDaoProvider;
    this.parkCacheRepositoryProvider = parkCacheRepositoryProvider;
    this.screenListenerProvider = screenListenerProvider;
  }

  @Override
  public LanneRexRepository get() {
    // The four casts run in parameter order. A Provider that hands back the wrong type throws
    // ClassCastException, and no repository is created.
    return provideLanneRexRepository((NpsApi) npsApiProvider.get(), (LocationCategoryDao) locationCategoryDaoProvider.get(), (ParkCacheRepository) parkCacheRepositoryProvider.get(), (ScreenListener) screenListenerProvider.get());
  }

  /**
   * Forwards to the constructor with no checks, so a null Provider is noticed only when get()
   * dereferences it.
   */
  public static LanneRexRepositoryFactory create(Provider npsApiProvider,
      Provider locationCategoryDaoProvider, Provider parkCacheRepositoryProvider,
      Provider screenListenerProvider) {
    return new LanneRexRepositoryFactory(npsApiProvider, locationCategoryDaoProvider, parkCacheRepositoryProvider, screenListenerProvider);
  }

  /**
   * Can be called directly to build the repository from ready-made dependencies, without any
   * Provider or cast.
   */
  public static LanneRexRepository provideLanneRexRepository(NpsApi npsApi,
      LocationCategoryDao locationCategoryDao, ParkCacheRepository parkCacheRepository, ScreenListener screenListener) {
    return new LanneRexRepository(npsApi, locationCategoryDao, parkCacheRepository, screenListener);
  }
}
