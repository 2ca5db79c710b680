/*
 * Yields an EventDao from the module's provideIemRoomExhibitDao, handing it the NPSDatabase that
 * get fetches from the stored provider each time.
 */
package app.di2;

import app.data.dao.EventDao;

import gov.fendabex.mobileapp.data.db.NPSDatabase;

public final class EventDaoFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider databaseProvider;
    private final DaoProvidersModule module;

    public EventDaoFactory(DaoProvidersModule daoProvidersModule, dagger.internal.Provider provider) {
        this.module = daoProvidersModule;
        this.databaseProvider = provider;
    }

    @Override
    public EventDao get() {
        // Casting the untyped provider result makes a mismatched binding fail here with
        // ClassCastException.
        return provide(this.module, (NPSDatabase) this.databaseProvider.get());
    }

    public static EventDaoFactory create(DaoProvidersModule daoProvidersModule, dagger.internal.Provider databaseProvider) {
        return new EventDaoFactory(daoProvidersModule, databaseProvider);
    }

    /**
     * A null DAO from the module is rejected with NullPointerException by
     * checkNotNullFromProvides.
     */
    public static EventDao provide(DaoProvidersModule instance, NPSDatabase databaseProvider) {
        // Passes the database to provideIemRoomExhibitDao.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideIemRoomExhibitDao(databaseProvider));
    }
}
