package app.di2;

import app.data.dao.AutoToursDao;

import gov.fendabex.mobileapp.data.db.NPSDatabase;

/**
 * Supplies an AutoToursDao taken from the module and the database.
 */
public final class DatabaseTableFactory implements Za.c_2 {
    private final Za.f_2 databaseProvider;
    private final DaoProvidersModule module;

    public DatabaseTableFactory(DaoProvidersModule daoProvidersModule, Za.f_2 provider) {
        this.module = daoProvidersModule;
        this.databaseProvider = provider;
    }

    @Override
    public AutoToursDao get() {
        // The database provider is queried again on every call.
        return provide(this.module, (NPSDatabase) this.databaseProvider.get());
    }

    public static DatabaseTableFactory create(DaoProvidersModule daoProvidersModule, Za.f_2 databaseProvider) {
        return new DatabaseTableFactory(daoProvidersModule, databaseProvider);
    }

    public static AutoToursDao provide(DaoProvidersModule instance, NPSDatabase databaseProvider) {
        // Passes the database to provideParkAlertsDao and casts the result to AutoToursDao.
        return (AutoToursDao) Za.e_2.d(instance.provideParkAlertsDao(databaseProvider));
    }
}
