/*
 * Produces a ParkSearchSource by handing a ParkOfflineCountsRepository, taken from the stored
 * provider on each get, to the module's provideParkSizeGetter. The static provide does the same
 * for callers that already hold the module and repository.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.park.search.ParkSearchSource;

import gov.fendabex.mobileapp.feature.offline.ParkOfflineCountsRepository;

public final class OfflineDownloadFactory implements Factory {
    private final Provider offlineCountsProvider;
    private final ServiceProvidersModule module;

    public OfflineDownloadFactory(ServiceProvidersModule serviceProvidersModule, Provider provider) {
        this.module = serviceProvidersModule;
        this.offlineCountsProvider = provider;
    }

    @Override
    public ParkSearchSource get() {
        // The raw provider yields Object, so a binding of the wrong type surfaces here as
        // ClassCastException.
        return provide(this.module, (ParkOfflineCountsRepository) this.offlineCountsProvider.get());
    }

    public static OfflineDownloadFactory create(ServiceProvidersModule serviceProvidersModule, Provider offlineCountsProvider) {
        return new OfflineDownloadFactory(serviceProvidersModule, offlineCountsProvider);
    }

    /**
     * A null from the module is turned into NullPointerException rather than returned.
     */
    public static ParkSearchSource provide(ServiceProvidersModule instance, ParkOfflineCountsRepository offlineCountsProvider) {
        // Passes the repository to provideParkSizeGetter.
        return Preconditions.checkNotNullFromProvides(instance.provideParkSizeGetter(offlineCountsProvider));
    }
}
