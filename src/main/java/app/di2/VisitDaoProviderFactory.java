/*
 * Supplies an AmenityRefreshTemplate by asking DaoProvidersModule to build it from the NPSDatabase
 * that its Provider yields, then rejecting null. get() reads the database provider and forwards to
 * the static method, which also serves callers that already hold the module and the database.
 * Nothing is cached, so every get() calls the module again.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.data.dao.AmenityRefreshTemplate;

import gov.fendabex.mobileapp.data.db.NPSDatabase;

public final class VisitDaoProviderFactory implements dagger.internal.Factory<AmenityRefreshTemplate> {
  private final DaoProvidersModule module;

  private final dagger.internal.Provider<NPSDatabase> databaseProvider;

  public VisitDaoProviderFactory(DaoProvidersModule module, dagger.internal.Provider<NPSDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static VisitDaoProviderFactory create(DaoProvidersModule module,
      dagger.internal.Provider<NPSDatabase> databaseProvider) {
    return new VisitDaoProviderFactory(module, databaseProvider);
  }

  /**
   * Returns the AmenityRefreshTemplate from provideParkTopicsDao on the given database, with the
   * result passed through Preconditions.checkNotNullFromProvides before return.
   */
  public static AmenityRefreshTemplate provideMediaDao(DaoProvidersModule instance,
      NPSDatabase database) {
    // The module method called here is provideArParkDataDao. A null result becomes a
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideArParkDataDao(database));
  }

  @Override
  public AmenityRefreshTemplate get() {
    return provideMediaDao(module, databaseProvider.get());
  }
}
