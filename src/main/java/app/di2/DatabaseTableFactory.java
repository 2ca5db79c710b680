/*
 * Yields an AutoToursDao from the module's provideAutoToursDao; get asks the provider for an
 * NPSDatabase anew on each call, and the static provide serves callers that already hold both
 * module and database.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.data.dao.AutoToursDao;

import gov.fendabex.mobileapp.data.db.NPSDatabase;

public final class DatabaseTableFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider databaseProvider;
    private final DaoProvidersModule module;

    public DatabaseTableFactory(DaoProvidersModule daoProvidersModule, dagger.internal.Provider provider) {
        this.module = daoProvidersModule;
        this.databaseProvider = provider;
    }

    @Override
    public AutoToursDao get() {
        // Whether calls share one database depends on the provider, since this factory stores no
        // result.
        return provide(this.module, (NPSDatabase) this.databaseProvider.get());
    }

    public static DatabaseTableFactory create(DaoProvidersModule daoProvidersModule, dagger.internal.Provider databaseProvider) {
        return new DatabaseTableFactory(daoProvidersModule, databaseProvider);
    }

    public static AutoToursDao provide(DaoProvidersModule instance, NPSDatabase databaseProvider) {
        // Passes the database to provideAutoToursDao.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAutoToursDao(databaseProvider));
    }
}
