/*
 * Dagger factory that wraps a single EntityDao2 supplier. On each get() it builds a new
 * ParkCacheRepository around whatever value that supplier returns.
 */
package gov.fendabex.mobileapp.data.repository.parks;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.data.dao.EntityDao2;

public final class ParkCacheRepositoryFactory implements Factory {
  private final Provider entityDaoProvider;

  public ParkCacheRepositoryFactory(Provider entityDaoProvider) {
    this.entityDaoProvider = entityDaoProvider;
  }

  @Override
  public ParkCacheRepository get() {
    // If the Provider returns an object that is not an EntityDao2, this cast throws
    // ClassCastException.
    return provideParkCacheRepository((EntityDao2) entityDaoProvider.get());
  }

  public static ParkCacheRepositoryFactory create(Provider entityDaoProvider) {
    return new ParkCacheRepositoryFactory(entityDaoProvider);
  }

  public static ParkCacheRepository provideParkCacheRepository(EntityDao2 entityDao) {
    return new ParkCacheRepository(entityDao);
  }
}
