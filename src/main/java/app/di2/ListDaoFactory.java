package app.di2;

import app.data.dao.LocationCategoryDao;

import gov.fendabex.mobileapp.data.db.NPSDatabase;

/**
 * Supplies a LocationCategoryDao taken from the module and the database.
 */
public final class ListDaoFactory implements Za.c_2 {
    private final Za.f_2 databaseProvider;
    private final DaoProvidersModule module;

    public ListDaoFactory(DaoProvidersModule daoProvidersModule, Za.f_2 provider) {
        this.module = daoProvidersModule;
        this.databaseProvider = provider;
    }

    @Override
    public LocationCategoryDao get() {
        // The database provider is queried again on every call.
        return provide(this.module, (NPSDatabase) this.databaseProvider.get());
    }

    public static ListDaoFactory create(DaoProvidersModule daoProvidersModule, Za.f_2 databaseProvider) {
        return new ListDaoFactory(daoProvidersModule, databaseProvider);
    }

    public static LocationCategoryDao provide(DaoProvidersModule instance, NPSDatabase databaseProvider) {
        // Passes the database to provideParkLocationsDao and casts the result to
        // LocationCategoryDao.
        return (LocationCategoryDao) Za.e_2.d(instance.provideParkLocationsDao(databaseProvider));
    }
}
