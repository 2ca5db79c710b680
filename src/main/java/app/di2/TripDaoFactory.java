/*
 * Yields an IemRoomsDao from the module's provideIemRoomsDao, handing it the NPSDatabase that get
 * pulls from the stored provider each time, with the module fixed at construction.
 */
package app.di2;

import app.data.dao.IemRoomsDao;

import gov.fendabex.mobileapp.data.db.NPSDatabase;

public final class TripDaoFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider databaseProvider;
    private final DaoProvidersModule module;

    public TripDaoFactory(DaoProvidersModule daoProvidersModule, dagger.internal.Provider provider) {
        this.module = daoProvidersModule;
        this.databaseProvider = provider;
    }

    @Override
    public IemRoomsDao get() {
        // A provider bound to another type fails at this cast with ClassCastException.
        return provide(this.module, (NPSDatabase) this.databaseProvider.get());
    }

    public static TripDaoFactory create(DaoProvidersModule daoProvidersModule, dagger.internal.Provider databaseProvider) {
        return new TripDaoFactory(daoProvidersModule, databaseProvider);
    }

    /**
     * A null DAO from the module is turned into NullPointerException rather than injected.
     */
    public static IemRoomsDao provide(DaoProvidersModule instance, NPSDatabase databaseProvider) {
        // Passes the database to provideIemRoomsDao.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideIemRoomsDao(databaseProvider));
    }
}
