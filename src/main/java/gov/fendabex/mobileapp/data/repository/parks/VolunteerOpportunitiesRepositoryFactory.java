package gov.fendabex.mobileapp.data.repository.parks;

import Za.c_2;
import Za.f_2;

import app.data.dao.EntityDao;

import app.error.ScreenListener;

import app.network.NpsApi;

/**
 * Builds a new VolunteerOpportunitiesRepository on every get(); no instance is kept.
 */
public final class VolunteerOpportunitiesRepositoryFactory implements c_2 {
  private final f_2 npsApiProvider;

  private final f_2 entityDaoProvider;

  private final f_2 parkCacheRepositoryProvider;

  private final f_2 screenListenerProvider;

  /**
   * All parameters share type f_2, so keep this order in step with create() and the casts in
   * get().
   */
  public VolunteerOpportunitiesRepositoryFactory(f_2 npsApiProvider, f_2 entityDaoProvider,
      f_2 parkCacheRepositoryProvider, f_2 screenListenerProvider) {
    this.npsApiProvider = npsApiProvider;
    this.entityDaoProvider = entityDaoProvider;
    this.parkCacheRepositoryProvider = parkCacheRepositoryProvider;
    this.screenListenerProvider = screenListenerProvider;
  }

  @Override
  public VolunteerOpportunitiesRepository get() {
    // Suppliers run left to right. The EntityDao cast throws ClassCastException if its supplier
    // yields anything else.
    return provideVolunteerOpportunitiesRepository((NpsApi) npsApiProvider.get(), (EntityDao) entityDaoProvider.get(), (ParkCacheRepository) parkCacheRepositoryProvider.get(), (ScreenListener) screenListenerProvider.get());
  }

  public static VolunteerOpportunitiesRepositoryFactory create(f_2 npsApiProvider,
      f_2 entityDaoProvider, f_2 parkCacheRepositoryProvider,
      f_2 screenListenerProvider) {
    return new VolunteerOpportunitiesRepositoryFactory(npsApiProvider, entityDaoProvider, parkCacheRepositoryProvider, screenListenerProvider);
  }

  public static VolunteerOpportunitiesRepository provideVolunteerOpportunitiesRepository(NpsApi npsApi, EntityDao entityDao,
      ParkCacheRepository parkCacheRepository, ScreenListener screenListener) {
    return new VolunteerOpportunitiesRepository(npsApi, entityDao, parkCacheRepository, screenListener);
  }
}
