/*
 * Yields a FavoritesBaseDao through the module's provideFavoritesDao, the same method
 * FavoriteDaoFactory calls, using the NPSDatabase that get fetches from the stored provider.
 */
package app.di2;

import app.data.dao.FavoritesBaseDao;

import gov.fendabex.mobileapp.data.db.NPSDatabase;

public final class ReservationDaoFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider databaseProvider;
    private final DaoProvidersModule module;

    public ReservationDaoFactory(DaoProvidersModule daoProvidersModule, dagger.internal.Provider provider) {
        this.module = daoProvidersModule;
        this.databaseProvider = provider;
    }

    @Override
    public FavoritesBaseDao get() {
        // The factory keeps no result, so each call fetches the database again and asks the module
        // again.
        return provide(this.module, (NPSDatabase) this.databaseProvider.get());
    }

    public static ReservationDaoFactory create(DaoProvidersModule daoProvidersModule, dagger.internal.Provider databaseProvider) {
        return new ReservationDaoFactory(daoProvidersModule, databaseProvider);
    }

    /**
     * A null DAO raises NullPointerException here.
     */
    public static FavoritesBaseDao provide(DaoProvidersModule instance, NPSDatabase databaseProvider) {
        // Passes the database to provideFavoritesDao.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFavoritesDao(databaseProvider));
    }
}
