/*
 * Yields an EntityDaoBase from the module's provideMapDownloadedSizeDao, fed with the NPSDatabase
 * that get fetches from the stored provider on each call.
 */
package app.di2;

import app.data.dao.EntityDaoBase;

import gov.fendabex.mobileapp.data.db.NPSDatabase;

public final class MapDaoFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider databaseProvider;
    private final DaoProvidersModule module;

    public MapDaoFactory(DaoProvidersModule daoProvidersModule, dagger.internal.Provider provider) {
        this.module = daoProvidersModule;
        this.databaseProvider = provider;
    }

    @Override
    public EntityDaoBase get() {
        return provide(this.module, (NPSDatabase) this.databaseProvider.get());
    }

    public static MapDaoFactory create(DaoProvidersModule daoProvidersModule, dagger.internal.Provider databaseProvider) {
        return new MapDaoFactory(daoProvidersModule, databaseProvider);
    }

    public static EntityDaoBase provide(DaoProvidersModule instance, NPSDatabase databaseProvider) {
        // The null check runs before the cast, so a null result fails with NullPointerException
        // and a result of another type with ClassCastException.
        return (EntityDaoBase) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMapDownloadedSizeDao(databaseProvider));
    }
}
