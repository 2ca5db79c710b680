package app.di2;

import app.data.dao.AmenitiesCategoriesDao;

import gov.fendabex.mobileapp.data.db.NPSDatabase;

public final class VisitDaoFactory implements Za.c_2<AmenitiesCategoriesDao> {
  private final DatabaseModule module;

  private final Za.f_2<NPSDatabase> databaseProvider;

  public VisitDaoFactory(DatabaseModule module, Za.f_2<NPSDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static VisitDaoFactory create(DatabaseModule module,
      Za.f_2<NPSDatabase> databaseProvider) {
    return new VisitDaoFactory(module, databaseProvider);
  }

  /**
   * Yields the AmenitiesCategoriesDao through provideParkAmenitiesDao on the database, passed
   * through Za.e_2.d before it is returned.
   */
  public static AmenitiesCategoriesDao provideVisitDao(DatabaseModule instance,
      NPSDatabase database) {
    return Za.e_2.d(instance.provideParkAmenitiesDao(database));
  }

  @Override
  public AmenitiesCategoriesDao get() {
    // Every get() asks the database provider again, and no result is stored.
    return provideVisitDao(module, databaseProvider.get());
  }
}
