package app.di2;

import app.data.dao.CampgroundsDao;

import gov.fendabex.mobileapp.data.db.NPSDatabase;

/**
 * Supplies a CampgroundsDao taken from the module and the database.
 */
public final class SettingsRepositoryFactory implements Za.c_2 {
    private final Za.f_2 databaseProvider;
    private final DaoProvidersModule module;

    public SettingsRepositoryFactory(DaoProvidersModule daoProvidersModule, Za.f_2 provider) {
        this.module = daoProvidersModule;
        this.databaseProvider = provider;
    }

    @Override
    public CampgroundsDao get() {
        // The database provider is queried again on every call.
        return provide(this.module, (NPSDatabase) this.databaseProvider.get());
    }

    public static SettingsRepositoryFactory create(DaoProvidersModule daoProvidersModule, Za.f_2 databaseProvider) {
        return new SettingsRepositoryFactory(daoProvidersModule, databaseProvider);
    }

    public static CampgroundsDao provide(DaoProvidersModule instance, NPSDatabase databaseProvider) {
        // Passes the database to provideParkEventsDao and casts the result to CampgroundsDao.
        return (CampgroundsDao) Za.e_2.d(instance.provideParkEventsDao(databaseProvider));
    }
}
