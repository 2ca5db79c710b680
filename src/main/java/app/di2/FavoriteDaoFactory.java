package app.di2;

import app.data.dao.FavoriteDao;

import gov.fendabex.mobileapp.data.db.NPSDatabase;

/**
 * Supplies a FavoriteDao taken from the module and the database.
 */
public final class FavoriteDaoFactory implements Za.c_2 {
    private final Za.f_2 databaseProvider;
    private final DaoProvidersModule module;

    public FavoriteDaoFactory(DaoProvidersModule daoProvidersModule, Za.f_2 provider) {
        this.module = daoProvidersModule;
        this.databaseProvider = provider;
    }

    @Override
    public FavoriteDao get() {
        // The database provider is queried again on every call.
        return provide(this.module, (NPSDatabase) this.databaseProvider.get());
    }

    public static FavoriteDaoFactory create(DaoProvidersModule daoProvidersModule, Za.f_2 databaseProvider) {
        return new FavoriteDaoFactory(daoProvidersModule, databaseProvider);
    }

    public static FavoriteDao provide(DaoProvidersModule instance, NPSDatabase databaseProvider) {
        // Passes the database to provideParkStatesDao and casts the result to FavoriteDao.
        return (FavoriteDao) Za.e_2.d(instance.provideParkStatesDao(databaseProvider));
    }
}
