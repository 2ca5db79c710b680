/*
 * Supplies the WebcamsDao that module.provideWebcamsDao obtains from the NPSDatabase read from
 * databaseProvider. Every get() asks databaseProvider and the module again; no result is kept.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.data.dao.WebcamsDao;

import gov.fendabex.mobileapp.data.db.NPSDatabase;

public final class OfflineDaoProvider implements dagger.internal.Factory {

    private final DaoProvidersModule module;
    private final dagger.internal.Provider databaseProvider;

    public OfflineDaoProvider(DaoProvidersModule module, dagger.internal.Provider databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static OfflineDaoProvider create(DaoProvidersModule module, dagger.internal.Provider databaseProvider) {
        return new OfflineDaoProvider(module, databaseProvider);
    }

    public static WebcamsDao provideOfflineDao(DaoProvidersModule module, NPSDatabase database) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so
        // get() returns either a non-null DAO or throws.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideWebcamsDao(database));
    }

    @Override
    public WebcamsDao get() {
        return provideOfflineDao(module, (NPSDatabase) databaseProvider.get());
    }
}
