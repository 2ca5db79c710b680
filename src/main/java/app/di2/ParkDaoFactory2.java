/*
 * Supplies an ActivitiesDao by asking DaoProvidersModule.provideActivitiesDao to build it from the
 * NPSDatabase that its Provider yields. Each get() reads the database provider and calls the
 * module method again, and the class keeps no result.
 */
package app.di2;

import app.data.dao.ActivitiesDao;

import gov.fendabex.mobileapp.data.db.NPSDatabase;

public final class ParkDaoFactory2 implements dagger.internal.Factory<ActivitiesDao> {
  private final DaoProvidersModule module;

  private final dagger.internal.Provider<NPSDatabase> databaseProvider;

  public ParkDaoFactory2(DaoProvidersModule module, dagger.internal.Provider<NPSDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ParkDaoFactory2 create(DaoProvidersModule module,
      dagger.internal.Provider<NPSDatabase> databaseProvider) {
    return new ParkDaoFactory2(module, databaseProvider);
  }

  /**
   * Returns the ActivitiesDao from the module's provideParkInfoDao on the given database, passed
   * through Preconditions.checkNotNullFromProvides.
   */
  public static ActivitiesDao provideParkDao(DaoProvidersModule instance, NPSDatabase database) {
    // The module method called here is provideActivitiesDao. A null return is turned into a
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideActivitiesDao(database));
  }

  @Override
  public ActivitiesDao get() {
    return provideParkDao(module, databaseProvider.get());
  }
}
