/*
 * A provider that builds a ParkImageDownloader from three injected providers: the Android context,
 * a ParkVisitsApi and the offline storage DAO. Each get call asks each provider once and passes
 * the results to the static newDownloader, which builds a new downloader every time.
 */
package app.park.offline;


import dagger.internal.Provider;
import app.data.dao.ParksOfflineStorageDao;
import app.park.repository.ParkVisitsApi;

import android.content.Context;

public final class ViewModelFactory implements Provider {

    private final Provider contextProvider;
    /**
     * Must supply the value that get casts to ParkVisitsApi, which is newDownloader's second
     * argument.
     */
    private final Provider parkEventsRepositoryProvider;
    private final Provider parksOfflineStorageDaoProvider;

    public ViewModelFactory(Provider contextProvider, Provider parkEventsRepositoryProvider, Provider parksOfflineStorageDaoProvider) {
        this.contextProvider = contextProvider;
        this.parkEventsRepositoryProvider = parkEventsRepositoryProvider;
        this.parksOfflineStorageDaoProvider = parksOfflineStorageDaoProvider;
    }

    public static ViewModelFactory create(Provider contextProvider, Provider parkEventsRepositoryProvider, Provider parksOfflineStorageDaoProvider) {
        return new ViewModelFactory(contextProvider, parkEventsRepositoryProvider, parksOfflineStorageDaoProvider);
    }

    public static ParkImageDownloader newDownloader(Context context, ParkVisitsApi parkVisitsApi, ParksOfflineStorageDao parksOfflineStorageDao) {
        return new ParkImageDownloader(context, parkVisitsApi, parksOfflineStorageDao);
    }

    @Override
    public ParkImageDownloader get() {
        // The argument order must match newDownloader: context, then API, then DAO.
        return newDownloader((Context) this.contextProvider.get(), (ParkVisitsApi) this.parkEventsRepositoryProvider.get(), (ParksOfflineStorageDao) this.parksOfflineStorageDaoProvider.get());
    }
}
