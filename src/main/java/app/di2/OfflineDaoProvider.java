package app.di2;

import app.data.dao.WebcamsDao;

import gov.fendabex.mobileapp.data.db.NPSDatabase;

/**
 * Supplies a WebcamsDao, which module.provideNotesDao builds from the database.
 */
public final class OfflineDaoProvider implements Factory {

    private final DaoProvidersModule module;
    private final Provider databaseProvider;

    public OfflineDaoProvider(DaoProvidersModule module, Provider databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static OfflineDaoProvider create(DaoProvidersModule module, Provider databaseProvider) {
        return new OfflineDaoProvider(module, databaseProvider);
    }

    public static WebcamsDao provideOfflineDao(DaoProvidersModule module, NPSDatabase database) {
        return (WebcamsDao) Preconditions.checkNotNullFromProvides(module.provideNotesDao(database));
    }

    @Override
    public WebcamsDao get() {
        // If databaseProvider yields anything but an NPSDatabase, this cast throws
        // ClassCastException.
        return provideOfflineDao(module, (NPSDatabase) databaseProvider.get());
    }
}
