/*
 * Yields an EventsDao from the module's provideEventsDao, passing in the NPSDatabase that get
 * pulls from the stored provider; UtilsHandlerFactory takes an EventsDao as one of its inputs.
 */
package app.di2;

import app.data.dao.EventsDao;

import gov.fendabex.mobileapp.data.db.NPSDatabase;

public final class ParkDaoFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider databaseProvider;
    private final DaoProvidersModule module;

    public ParkDaoFactory(DaoProvidersModule daoProvidersModule, dagger.internal.Provider provider) {
        this.module = daoProvidersModule;
        this.databaseProvider = provider;
    }

    @Override
    public EventsDao get() {
        // Nothing is cached, so each call fetches the database and asks the module again.
        return provide(this.module, (NPSDatabase) this.databaseProvider.get());
    }

    public static ParkDaoFactory create(DaoProvidersModule daoProvidersModule, dagger.internal.Provider databaseProvider) {
        return new ParkDaoFactory(daoProvidersModule, databaseProvider);
    }

    /**
     * Null results are rejected with NullPointerException.
     */
    public static EventsDao provide(DaoProvidersModule instance, NPSDatabase databaseProvider) {
        // Passes the database to provideEventsDao.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideEventsDao(databaseProvider));
    }
}
