/*
 * Supplies an AmenitiesCategoriesDao by asking DaoProvidersModule to build it from an NPSDatabase
 * drawn from its Provider. Each get() reads the database provider and runs the module method
 * again, and nothing is cached between calls.
 */
package app.di2;

import app.data.dao.AmenitiesCategoriesDao;

import gov.fendabex.mobileapp.data.db.NPSDatabase;

public final class VisitDaoFactory implements dagger.internal.Factory<AmenitiesCategoriesDao> {
  private final DaoProvidersModule module;

  private final dagger.internal.Provider<NPSDatabase> databaseProvider;

  public VisitDaoFactory(DaoProvidersModule module, dagger.internal.Provider<NPSDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static VisitDaoFactory create(DaoProvidersModule module,
      dagger.internal.Provider<NPSDatabase> databaseProvider) {
    return new VisitDaoFactory(module, databaseProvider);
  }

  /**
   * Yields the AmenitiesCategoriesDao through provideParkAmenitiesDao on the database, passed
   * through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static AmenitiesCategoriesDao provideVisitDao(DaoProvidersModule instance,
      NPSDatabase database) {
    // The module method called here is provideAmenitiesCategoriesDao. A null return raises a
    // NullPointerException rather than being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAmenitiesCategoriesDao(database));
  }

  @Override
  public AmenitiesCategoriesDao get() {
    return provideVisitDao(module, databaseProvider.get());
  }
}
