package app.di2;

import app.data.dao.ActivitiesDao;

import gov.fendabex.mobileapp.data.db.NPSDatabase;

public final class ParkDaoFactory2 implements Za.c_2<ActivitiesDao> {
  private final DatabaseModule module;

  private final Za.f_2<NPSDatabase> databaseProvider;

  public ParkDaoFactory2(DatabaseModule module, Za.f_2<NPSDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ParkDaoFactory2 create(DatabaseModule module,
      Za.f_2<NPSDatabase> databaseProvider) {
    return new ParkDaoFactory2(module, databaseProvider);
  }

  /**
   * Returns the ActivitiesDao from the module's provideParkInfoDao on the given database, passed
   * through Za.e_2.d.
   */
  public static ActivitiesDao provideParkDao(DatabaseModule instance, NPSDatabase database) {
    return Za.e_2.d(instance.provideParkInfoDao(database));
  }

  @Override
  public ActivitiesDao get() {
    // The database provider is asked again on every call.
    return provideParkDao(module, databaseProvider.get());
  }
}
