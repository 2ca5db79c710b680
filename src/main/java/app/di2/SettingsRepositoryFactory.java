/*
 * Yields a CampgroundsDao from the module's provideCampgroundsDao, giving it the NPSDatabase that
 * get fetches from the stored provider. The static provide lets callers with both module and
 * database skip the provider.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.data.dao.CampgroundsDao;

import gov.fendabex.mobileapp.data.db.NPSDatabase;

public final class SettingsRepositoryFactory implements Factory {
    private final Provider databaseProvider;
    private final DaoProvidersModule module;

    public SettingsRepositoryFactory(DaoProvidersModule daoProvidersModule, Provider provider) {
        this.module = daoProvidersModule;
        this.databaseProvider = provider;
    }

    @Override
    public CampgroundsDao get() {
        // No result is cached; each call fetches the database and asks the module again.
        return provide(this.module, (NPSDatabase) this.databaseProvider.get());
    }

    public static SettingsRepositoryFactory create(DaoProvidersModule daoProvidersModule, Provider databaseProvider) {
        return new SettingsRepositoryFactory(daoProvidersModule, databaseProvider);
    }

    /**
     * A null result raises NullPointerException.
     */
    public static CampgroundsDao provide(DaoProvidersModule instance, NPSDatabase databaseProvider) {
        // Passes the database to provideCampgroundsDao.
        return Preconditions.checkNotNullFromProvides(instance.provideCampgroundsDao(databaseProvider));
    }
}
