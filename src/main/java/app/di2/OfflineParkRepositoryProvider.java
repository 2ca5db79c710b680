package app.di2;

import android.content.Context;

import app.data.dao.ParksOfflineStorageDao;

import gov.fendabex.mobileapp.feature.offline.ParkDownloadingQueueRepository;
import gov.fendabex.mobileapp.feature.offline.ParkOfflineRemover;
import gov.fendabex.mobileapp.park.data.OfflineParkRepository;

/**
 * Supplies an OfflineParkRepository that module.provideOfflineParkRepository builds from a Context
 * and three collaborators.
 */
public final class OfflineParkRepositoryProvider implements Za.c_2 {

    private final AppModule module;
    private final Za.f_2 contextProvider;
    private final Za.f_2 downloadStoreProvider;
    private final Za.f_2 parkDataProvider;
    private final Za.f_2 queueRepositoryProvider;

    public OfflineParkRepositoryProvider(AppModule module, Za.f_2 contextProvider, Za.f_2 downloadStoreProvider, Za.f_2 parkDataProvider, Za.f_2 queueRepositoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.downloadStoreProvider = downloadStoreProvider;
        this.parkDataProvider = parkDataProvider;
        this.queueRepositoryProvider = queueRepositoryProvider;
    }

    /**
     * Supplier order must match the constructor: Context, ParkOfflineRemover,
     * ParksOfflineStorageDao, ParkDownloadingQueueRepository; all share one untyped kind, so a
     * wrong order fails only at get().
     */
    public static OfflineParkRepositoryProvider create(AppModule module, Za.f_2 contextProvider, Za.f_2 downloadStoreProvider, Za.f_2 parkDataProvider, Za.f_2 queueRepositoryProvider) {
        return new OfflineParkRepositoryProvider(module, contextProvider, downloadStoreProvider, parkDataProvider, queueRepositoryProvider);
    }

    public static OfflineParkRepository provideOfflineParkRepository(AppModule module, Context context, ParkOfflineRemover downloadStore, ParksOfflineStorageDao parkData, ParkDownloadingQueueRepository queueRepository) {
        return (OfflineParkRepository) Za.e_2.d(
                module.provideOfflineParkRepository(context, downloadStore, parkData, queueRepository));
    }

    @Override
    public OfflineParkRepository get() {
        // All four suppliers are queried on every call, left to right, before the module method
        // runs.
        return provideOfflineParkRepository(module, (Context) contextProvider.get(), (ParkOfflineRemover) downloadStoreProvider.get(), (ParksOfflineStorageDao) parkDataProvider.get(), (ParkDownloadingQueueRepository) queueRepositoryProvider.get());
    }
}
