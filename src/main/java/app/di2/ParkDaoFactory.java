package app.di2;

import app.data.dao.EventsDao;

import gov.fendabex.mobileapp.data.db.NPSDatabase;

/**
 * Supplies an EventsDao taken from the module and the database.
 */
public final class ParkDaoFactory implements Za.c_2 {
    private final Za.f_2 databaseProvider;
    private final DaoProvidersModule module;

    public ParkDaoFactory(DaoProvidersModule daoProvidersModule, Za.f_2 provider) {
        this.module = daoProvidersModule;
        this.databaseProvider = provider;
    }

    @Override
    public EventsDao get() {
        // The database provider is queried again on every call.
        return provide(this.module, (NPSDatabase) this.databaseProvider.get());
    }

    public static ParkDaoFactory create(DaoProvidersModule daoProvidersModule, Za.f_2 databaseProvider) {
        return new ParkDaoFactory(daoProvidersModule, databaseProvider);
    }

    public static EventsDao provide(DaoProvidersModule instance, NPSDatabase databaseProvider) {
        // Passes the database to provideParkPlacesDao and casts the result to EventsDao.
        return (EventsDao) Za.e_2.d(instance.provideParkPlacesDao(databaseProvider));
    }
}
