/*
 * Dagger factory that builds a VolunteerOpportunitiesRepository from an NpsApi, an EntityDao, a
 * ParkCacheRepository and a ScreenListener. get() resolves the four stored Providers, casts each
 * value and passes them to provideVolunteerOpportunitiesRepository, which creates a new repository
 * on every call.
 */
package gov.fendabex.mobileapp.data.repository.parks;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.data.dao.EntityDao;

import app.error.ScreenListener;

import app.network.NpsApi;

public final class VolunteerOpportunitiesRepositoryFactory implements Factory {
  private final Provider npsApiProvider;

  /**
   * This Provider must yield an EntityDao, not the similarly named EntityDao2 or EntityDao3 that
   * other factories use; a mismatch fails at the cast in get().
   */
  private final Provider entityDaoProvider;

  private final Provider parkCacheRepositoryProvider;

  private final Provider screenListenerProvider;

  /**
   * All parameters share type Provider, so keep this order in step with create() and the casts in
   * get().
   */
  public VolunteerOpportunitiesRepositoryFactory(Provider npsApiProvider, Provider entityDaoProvider,
      Provider parkCacheRepositoryProvider, Provider screenListenerProvider) {
    this.npsApiProvider = npsApiProvider;
    this.entityDaoProvider = entityDaoProvider;
    this.parkCacheRepositoryProvider = parkCacheRepositoryProvider;
    this.screenListenerProvider = screenListenerProvider;
  }

  @Override
  public VolunteerOpportunitiesRepository get() {
    return provideVolunteerOpportunitiesRepository((NpsApi) npsApiProvider.get(), (EntityDao) entityDaoProvider.get(), (ParkCacheRepository) parkCacheRepositoryProvider.get(), (ScreenListener) screenListenerProvider.get());
  }

  /**
   * Forwards the four Providers to the constructor in the same order, without calling any of them.
   */
  public static VolunteerOpportunitiesRepositoryFactory create(Provider npsApiProvider,
      Provider entityDaoProvider, Provider parkCacheRepositoryProvider,
      Provider screenListenerProvider) {
    return new VolunteerOpportunitiesRepositoryFactory(npsApiProvider, entityDaoProvider, parkCacheRepositoryProvider, screenListenerProvider);
  }

  /**
   * Direct construction from resolved dependencies, with no casts.
   */
  public static VolunteerOpportunitiesRepository provideVolunteerOpportunitiesRepository(NpsApi npsApi, EntityDao entityDao,
      ParkCacheRepository parkCacheRepository, ScreenListener screenListener) {
    return new VolunteerOpportunitiesRepository(npsApi, entityDao, parkCacheRepository, screenListener);
  }
}
