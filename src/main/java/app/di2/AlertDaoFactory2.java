package app.di2;

import app.data.dao.AmenitiesDao;

import gov.fendabex.mobileapp.data.db.NPSDatabase;

public final class AlertDaoFactory2 implements Za.c_2<AmenitiesDao> {
  private final DatabaseModule module;

  private final Za.f_2<NPSDatabase> databaseProvider;

  public AlertDaoFactory2(DatabaseModule module, Za.f_2<NPSDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static AlertDaoFactory2 create(DatabaseModule module,
      Za.f_2<NPSDatabase> databaseProvider) {
    return new AlertDaoFactory2(module, databaseProvider);
  }

  /**
   * Returns the AmenitiesDao produced by provideParkActivitiesDao on the database, passed through
   * Za.e_2.d.
   */
  public static AmenitiesDao provideAlertDao(DatabaseModule instance, NPSDatabase database) {
    return Za.e_2.d(instance.provideParkActivitiesDao(database));
  }

  @Override
  public AmenitiesDao get() {
    // The database is requested from its provider again on every get().
    return provideAlertDao(module, databaseProvider.get());
  }
}
