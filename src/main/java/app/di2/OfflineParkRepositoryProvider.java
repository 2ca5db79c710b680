/*
 * Supplies the OfflineParkRepository that module.provideOfflineParkRepository builds from a
 * Context, a ParkOfflineRemover, a ParksOfflineStorageDao and a ParkDownloadingQueueRepository.
 * get() reads each from its provider, casts it and passes all four, with the module, to the static
 * provideOfflineParkRepository. That method delegates to the module and throws
 * NullPointerException on a null result. Every get() repeats all provider and module calls.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import app.data.dao.ParksOfflineStorageDao;

import gov.fendabex.mobileapp.feature.offline.ParkDownloadingQueueRepository;
import gov.fendabex.mobileapp.feature.offline.ParkOfflineRemover;
import gov.fendabex.mobileapp.park.data.OfflineParkRepository;

public final class OfflineParkRepositoryProvider implements Factory {

    private final AppModule module;
    private final Provider contextProvider;
    /**
     * downloadStoreProvider yields the ParkOfflineRemover and parkDataProvider the
     * ParksOfflineStorageDao; go by the casts in get(), not by the names.
     */
    private final Provider downloadStoreProvider;
    private final Provider parkDataProvider;
    private final Provider queueRepositoryProvider;

    /**
     * Parameters are stored in order with no checks. Every field is a raw Provider, so swapping
     * two arguments compiles and only fails as a ClassCastException in get().
     */
    public OfflineParkRepositoryProvider(AppModule module, Provider contextProvider, Provider downloadStoreProvider, Provider parkDataProvider, Provider queueRepositoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.downloadStoreProvider = downloadStoreProvider;
        this.parkDataProvider = parkDataProvider;
        this.queueRepositoryProvider = queueRepositoryProvider;
    }

    public static OfflineParkRepositoryProvider create(AppModule module, Provider contextProvider, Provider downloadStoreProvider, Provider parkDataProvider, Provider queueRepositoryProvider) {
        return new OfflineParkRepositoryProvider(module, contextProvider, downloadStoreProvider, parkDataProvider, queueRepositoryProvider);
    }

    public static OfflineParkRepository provideOfflineParkRepository(AppModule module, Context context, ParkOfflineRemover downloadStore, ParksOfflineStorageDao parkData, ParkDownloadingQueueRepository queueRepository) {
        return Preconditions.checkNotNullFromProvides(
                module.provideOfflineParkRepository(context, downloadStore, parkData, queueRepository));
    }

    @Override
    public OfflineParkRepository get() {
        return provideOfflineParkRepository(module, (Context) contextProvider.get(), (ParkOfflineRemover) downloadStoreProvider.get(), (ParksOfflineStorageDao) parkDataProvider.get(), (ParkDownloadingQueueRepository) queueRepositoryProvider.get());
    }
}
