/*
 * Supplies an AmenitiesDao by asking DaoProvidersModule.provideAmenitiesDao to build it from an
 * NPSDatabase read from its Provider. Each get() reads that provider and calls the module method
 * again, and this class caches no result.
 */
package app.di2;

import app.data.dao.AmenitiesDao;

import gov.fendabex.mobileapp.data.db.NPSDatabase;

public final class AlertDaoFactory2 implements dagger.internal.Factory<AmenitiesDao> {
  private final DaoProvidersModule module;

  private final dagger.internal.Provider<NPSDatabase> databaseProvider;

  public AlertDaoFactory2(DaoProvidersModule module, dagger.internal.Provider<NPSDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static AlertDaoFactory2 create(DaoProvidersModule module,
      dagger.internal.Provider<NPSDatabase> databaseProvider) {
    return new AlertDaoFactory2(module, databaseProvider);
  }

  /**
   * Returns the AmenitiesDao produced by provideParkActivitiesDao on the database, passed through
   * Preconditions.checkNotNullFromProvides.
   */
  public static AmenitiesDao provideAlertDao(DaoProvidersModule instance, NPSDatabase database) {
    // The module method called here is provideAmenitiesDao. A null return becomes a
    // NullPointerException instead of being injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAmenitiesDao(database));
  }

  @Override
  public AmenitiesDao get() {
    return provideAlertDao(module, databaseProvider.get());
  }
}
