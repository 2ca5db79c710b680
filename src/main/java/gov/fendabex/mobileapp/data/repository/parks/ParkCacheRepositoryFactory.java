package gov.fendabex.mobileapp.data.repository.parks;

import Za.c_2;
import Za.f_2;

import app.data.dao.EntityDao2;

/**
 * Each get() builds a new ParkCacheRepository over the supplied EntityDao2; this factory itself
 * shares no instance.
 */
public final class ParkCacheRepositoryFactory implements c_2 {
  private final f_2 entityDaoProvider;

  public ParkCacheRepositoryFactory(f_2 entityDaoProvider) {
    this.entityDaoProvider = entityDaoProvider;
  }

  @Override
  public ParkCacheRepository get() {
    return provideParkCacheRepository((EntityDao2) entityDaoProvider.get());
  }

  public static ParkCacheRepositoryFactory create(f_2 entityDaoProvider) {
    return new ParkCacheRepositoryFactory(entityDaoProvider);
  }

  public static ParkCacheRepository provideParkCacheRepository(EntityDao2 entityDao) {
    return new ParkCacheRepository(entityDao);
  }
}
