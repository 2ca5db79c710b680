/*
 * Supplies the VisitsMediaRelationDao that module.provideVisitsMediaRelationDao returns for the
 * NPSDatabase read from databaseProvider, with no result kept between calls.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.data.dao.VisitsMediaRelationDao;

import gov.fendabex.mobileapp.data.db.NPSDatabase;

public final class ParkDaoProvider implements dagger.internal.Factory {

    private final DaoProvidersModule module;
    private final dagger.internal.Provider databaseProvider;

    public ParkDaoProvider(DaoProvidersModule module, dagger.internal.Provider databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static ParkDaoProvider create(DaoProvidersModule module, dagger.internal.Provider databaseProvider) {
        return new ParkDaoProvider(module, databaseProvider);
    }

    /**
     * Static, so the DAO can be obtained without a factory instance. A null from the module makes
     * checkNotNullFromProvides throw NullPointerException.
     */
    public static VisitsMediaRelationDao provideParkDao(DaoProvidersModule module, NPSDatabase database) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideVisitsMediaRelationDao(database));
    }

    @Override
    public VisitsMediaRelationDao get() {
        // The database is fetched again on every get(); whether it is the same instance each time
        // depends on databaseProvider.
        return provideParkDao(module, (NPSDatabase) databaseProvider.get());
    }
}
