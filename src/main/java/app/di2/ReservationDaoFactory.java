package app.di2;

import app.data.dao.FavoritesBaseDao;

import gov.fendabex.mobileapp.data.db.NPSDatabase;

/**
 * Supplies a FavoritesBaseDao taken from the module and the database.
 */
public final class ReservationDaoFactory implements Za.c_2 {
    private final Za.f_2 databaseProvider;
    private final DaoProvidersModule module;

    public ReservationDaoFactory(DaoProvidersModule daoProvidersModule, Za.f_2 provider) {
        this.module = daoProvidersModule;
        this.databaseProvider = provider;
    }

    @Override
    public FavoritesBaseDao get() {
        // The database provider is queried again on every call.
        return provide(this.module, (NPSDatabase) this.databaseProvider.get());
    }

    public static ReservationDaoFactory create(DaoProvidersModule daoProvidersModule, Za.f_2 databaseProvider) {
        return new ReservationDaoFactory(daoProvidersModule, databaseProvider);
    }

    public static FavoritesBaseDao provide(DaoProvidersModule instance, NPSDatabase databaseProvider) {
        // Passes the database to provideParkVideosDao and casts the result to FavoritesBaseDao.
        return (FavoritesBaseDao) Za.e_2.d(instance.provideParkVideosDao(databaseProvider));
    }
}
