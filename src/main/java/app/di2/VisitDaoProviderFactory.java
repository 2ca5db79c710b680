package app.di2;

import app.data.dao.AmenityRefreshTemplate;

import gov.fendabex.mobileapp.data.db.NPSDatabase;

public final class VisitDaoProviderFactory implements Factory<AmenityRefreshTemplate> {
  private final DatabaseModule module;

  private final Provider<NPSDatabase> databaseProvider;

  public VisitDaoProviderFactory(DatabaseModule module, Provider<NPSDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static VisitDaoProviderFactory create(DatabaseModule module,
      Provider<NPSDatabase> databaseProvider) {
    return new VisitDaoProviderFactory(module, databaseProvider);
  }

  /**
   * Returns the AmenityRefreshTemplate from provideParkTopicsDao on the given database, with the
   * result passed through Za.e_2.d before return.
   */
  public static AmenityRefreshTemplate provideMediaDao(DatabaseModule instance,
      NPSDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideParkTopicsDao(database));
  }

  @Override
  public AmenityRefreshTemplate get() {
    // The database provider is asked on every call, and no result is kept here.
    return provideMediaDao(module, databaseProvider.get());
  }
}
