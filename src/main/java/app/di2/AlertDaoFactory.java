/*
 * Resolves an AlertDao by passing an NPSDatabase, fetched from the stored provider on each get, to
 * the module's provideAlertDao.
 */
package app.di2;

import app.data.dao.AlertDao;

import gov.fendabex.mobileapp.data.db.NPSDatabase;

public final class AlertDaoFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider databaseProvider;
    private final DaoProvidersModule module;

    public AlertDaoFactory(DaoProvidersModule daoProvidersModule, dagger.internal.Provider provider) {
        this.module = daoProvidersModule;
        this.databaseProvider = provider;
    }

    @Override
    public AlertDao get() {
        // The raw provider returns Object, so a binding of the wrong type fails at this cast with
        // ClassCastException.
        return provide(this.module, (NPSDatabase) this.databaseProvider.get());
    }

    public static AlertDaoFactory create(DaoProvidersModule daoProvidersModule, dagger.internal.Provider databaseProvider) {
        return new AlertDaoFactory(daoProvidersModule, databaseProvider);
    }

    /**
     * A null from the module makes checkNotNullFromProvides throw NullPointerException instead of
     * injecting null.
     */
    public static AlertDao provide(DaoProvidersModule instance, NPSDatabase databaseProvider) {
        // Passes the database to provideAlertDao.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAlertDao(databaseProvider));
    }
}
