package app.di2;

import app.park.search.ParkSearchSource;

import gov.fendabex.mobileapp.feature.offline.ParkOfflineCountsRepository;

/**
 * Supplies a ParkSearchSource that the module builds from the offline counts repository.
 */
public final class OfflineDownloadFactory implements Za.c_2 {
    private final Za.f_2 offlineCountsProvider;
    private final ServiceProvidersModule module;

    public OfflineDownloadFactory(ServiceProvidersModule serviceProvidersModule, Za.f_2 provider) {
        this.module = serviceProvidersModule;
        this.offlineCountsProvider = provider;
    }

    @Override
    public ParkSearchSource get() {
        // Queries the provider on every call; the cast fails if another type comes back.
        return provide(this.module, (ParkOfflineCountsRepository) this.offlineCountsProvider.get());
    }

    public static OfflineDownloadFactory create(ServiceProvidersModule serviceProvidersModule, Za.f_2 offlineCountsProvider) {
        return new OfflineDownloadFactory(serviceProvidersModule, offlineCountsProvider);
    }

    public static ParkSearchSource provide(ServiceProvidersModule instance, ParkOfflineCountsRepository offlineCountsProvider) {
        // Passes the repository to provideParkSizeGetter and casts the result to ParkSearchSource.
        return (ParkSearchSource) Za.e_2.d(instance.provideParkSizeGetter(offlineCountsProvider));
    }
}
