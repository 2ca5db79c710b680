package app.di2;

import app.data.dao.AutoToursDao;

import gov.fendabex.mobileapp.data.db.NPSDatabase;

/**
 * Supplies an AutoToursDao taken from the module and the database.
 */
public final class DatabaseTableFactory implements Factory {
    private final Provider databaseProvider;
    private final DaoProvidersModule module;

    public DatabaseTableFactory(DaoProvidersModule daoProvidersModule, Provider provider) {
        this.module = daoProvidersModule;
        this.databaseProvider = provider;
    }

    @Override
    public AutoToursDao get() {
        // The database provider is queried again on every call.
        return provide(this.module, (NPSDatabase) this.databaseProvider.get());
    }

    public static DatabaseTableFactory create(DaoProvidersModule daoProvidersModule, Provider databaseProvider) {
        return new DatabaseTableFactory(daoProvidersModule, databaseProvider);
    }

    public static AutoToursDao provide(DaoProvidersModule instance, NPSDatabase databaseProvider) {
        // Passes the database to provideParkAlertsDao and casts the result to AutoToursDao.
        return (AutoToursDao) Preconditions.checkNotNullFromProvides(instance.provideParkAlertsDao(databaseProvider));
    }
}
