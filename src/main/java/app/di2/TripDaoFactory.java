package app.di2;

import app.data.dao.IemRoomsDao;

import gov.fendabex.mobileapp.data.db.NPSDatabase;

/**
 * Supplies an IemRoomsDao taken from the module and the database.
 */
public final class TripDaoFactory implements Za.c_2 {
    private final Za.f_2 databaseProvider;
    private final DaoProvidersModule module;

    public TripDaoFactory(DaoProvidersModule daoProvidersModule, Za.f_2 provider) {
        this.module = daoProvidersModule;
        this.databaseProvider = provider;
    }

    @Override
    public IemRoomsDao get() {
        // The database provider is queried again on every call.
        return provide(this.module, (NPSDatabase) this.databaseProvider.get());
    }

    public static TripDaoFactory create(DaoProvidersModule daoProvidersModule, Za.f_2 databaseProvider) {
        return new TripDaoFactory(daoProvidersModule, databaseProvider);
    }

    public static IemRoomsDao provide(DaoProvidersModule instance, NPSDatabase databaseProvider) {
        // Passes the database to provideParkCodesDao and casts the result to IemRoomsDao.
        return (IemRoomsDao) Za.e_2.d(instance.provideParkCodesDao(databaseProvider));
    }
}
