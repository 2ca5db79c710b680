package app.park.offline;

import app.data.dao.ParksOfflineStorageDao;
import app.park.repository.ParkVisitsApi;

import inject.Provider;
import inject.Provider2;

import android.content.Context;

/**
 * Despite the class name, get() builds a ParkImageDownloader from three providers.
 */
public final class ViewModelFactory implements Provider {

    private final Provider2 contextProvider;
    /**
     * Must yield a ParkVisitsApi, because get() casts its result to that type.
     */
    private final Provider2 parkEventsRepositoryProvider;
    private final Provider2 parksOfflineStorageDaoProvider;

    public ViewModelFactory(Provider2 contextProvider, Provider2 parkEventsRepositoryProvider, Provider2 parksOfflineStorageDaoProvider) {
        this.contextProvider = contextProvider;
        this.parkEventsRepositoryProvider = parkEventsRepositoryProvider;
        this.parksOfflineStorageDaoProvider = parksOfflineStorageDaoProvider;
    }

    public static ViewModelFactory create(Provider2 contextProvider, Provider2 parkEventsRepositoryProvider, Provider2 parksOfflineStorageDaoProvider) {
        return new ViewModelFactory(contextProvider, parkEventsRepositoryProvider, parksOfflineStorageDaoProvider);
    }

    public static ParkImageDownloader newDownloader(Context context, ParkVisitsApi parkVisitsApi, ParksOfflineStorageDao parksOfflineStorageDao) {
        return new ParkImageDownloader(context, parkVisitsApi, parksOfflineStorageDao);
    }

    @Override
    public ParkImageDownloader get() {
        // All three providers are read on every call, so each get() returns a new downloader. A
        // provider returning the wrong type fails with ClassCastException.
        return newDownloader((Context) this.contextProvider.get(), (ParkVisitsApi) this.parkEventsRepositoryProvider.get(), (ParksOfflineStorageDao) this.parksOfflineStorageDaoProvider.get());
    }
}
