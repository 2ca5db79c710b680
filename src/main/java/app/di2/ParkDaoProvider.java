package app.di2;

import app.data.dao.VisitsMediaRelationDao;

import gov.fendabex.mobileapp.data.db.NPSDatabase;

/**
 * Supplies a VisitsMediaRelationDao that module.provideVisitsMediaRelationDao builds from the
 * database.
 */
public final class ParkDaoProvider implements Za.c_2 {

    private final DaoProvidersModule module;
    private final Za.f_2 databaseProvider;

    public ParkDaoProvider(DaoProvidersModule module, Za.f_2 databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static ParkDaoProvider create(DaoProvidersModule module, Za.f_2 databaseProvider) {
        return new ParkDaoProvider(module, databaseProvider);
    }

    public static VisitsMediaRelationDao provideParkDao(DaoProvidersModule module, NPSDatabase database) {
        return (VisitsMediaRelationDao) Za.e_2.d(module.provideVisitsMediaRelationDao(database));
    }

    @Override
    public VisitsMediaRelationDao get() {
        // The database is fetched on each get(), not at construction; a non-NPSDatabase value
        // throws ClassCastException here.
        return provideParkDao(module, (NPSDatabase) databaseProvider.get());
    }
}
