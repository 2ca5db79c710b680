package app.di2;

import app.data.dao.WebcamsDao;

import gov.fendabex.mobileapp.data.db.NPSDatabase;

/**
 * Supplies a WebcamsDao, which module.provideNotesDao builds from the database.
 */
public final class OfflineDaoProvider implements Za.c_2 {

    private final DaoProvidersModule module;
    private final Za.f_2 databaseProvider;

    public OfflineDaoProvider(DaoProvidersModule module, Za.f_2 databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static OfflineDaoProvider create(DaoProvidersModule module, Za.f_2 databaseProvider) {
        return new OfflineDaoProvider(module, databaseProvider);
    }

    public static WebcamsDao provideOfflineDao(DaoProvidersModule module, NPSDatabase database) {
        return (WebcamsDao) Za.e_2.d(module.provideNotesDao(database));
    }

    @Override
    public WebcamsDao get() {
        // If databaseProvider yields anything but an NPSDatabase, this cast throws
        // ClassCastException.
        return provideOfflineDao(module, (NPSDatabase) databaseProvider.get());
    }
}
