/*
 * Yields a LocationCategoryDao by giving the module's provideLocationCategoryDao the NPSDatabase
 * that get fetches from the stored provider; the static provide skips the provider when both
 * inputs are at hand.
 */
package app.di2;

import app.data.dao.LocationCategoryDao;

import gov.fendabex.mobileapp.data.db.NPSDatabase;

public final class ListDaoFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider databaseProvider;
    private final DaoProvidersModule module;

    public ListDaoFactory(DaoProvidersModule daoProvidersModule, dagger.internal.Provider provider) {
        this.module = daoProvidersModule;
        this.databaseProvider = provider;
    }

    @Override
    public LocationCategoryDao get() {
        // No result is kept, so every call fetches the database again and asks the module for a
        // DAO again.
        return provide(this.module, (NPSDatabase) this.databaseProvider.get());
    }

    public static ListDaoFactory create(DaoProvidersModule daoProvidersModule, dagger.internal.Provider databaseProvider) {
        return new ListDaoFactory(daoProvidersModule, databaseProvider);
    }

    public static LocationCategoryDao provide(DaoProvidersModule instance, NPSDatabase databaseProvider) {
        // Passes the database to provideLocationCategoryDao.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLocationCategoryDao(databaseProvider));
    }
}
