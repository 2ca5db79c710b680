package app.park.offline;

import app.data.dao.ParksOfflineStorageDao;
import app.data.dao.ToursDao;

import factory.ParkDataRepository;

import inject.Provider;
import inject.Provider2;

import android.content.Context;

/**
 * Builds a ParkMediaRepository from four providers on every get(), with no caching.
 */
public final class ServiceFactory implements Provider {


    private final Provider2 parkDataRepositoryProvider;
    private final Provider2 toursDaoProvider;
    private final Provider2 parksOfflineStorageDaoProvider;
    private final Provider2 contextProvider;

    public ServiceFactory(Provider2 parkDataRepositoryProvider, Provider2 toursDaoProvider, Provider2 parksOfflineStorageDaoProvider, Provider2 contextProvider) {
        this.parkDataRepositoryProvider = parkDataRepositoryProvider;
        this.toursDaoProvider = toursDaoProvider;
        this.parksOfflineStorageDaoProvider = parksOfflineStorageDaoProvider;
        this.contextProvider = contextProvider;
    }

    public static ServiceFactory create(Provider2 parkDataRepositoryProvider, Provider2 toursDaoProvider, Provider2 parksOfflineStorageDaoProvider, Provider2 contextProvider) {
        return new ServiceFactory(parkDataRepositoryProvider, toursDaoProvider, parksOfflineStorageDaoProvider, contextProvider);
    }

    /**
     * Argument order is repository, tours DAO, offline DAO, context, and must match the
     * ParkMediaRepository constructor.
     */
    public static ParkMediaRepository newMediaRepository(ParkDataRepository repo, ToursDao toursDao, ParksOfflineStorageDao offlineDao, Context context) {
        return new ParkMediaRepository(repo, toursDao, offlineDao, context);
    }

    @Override
    public ParkMediaRepository get() {
        // Providers are queried left to right on each call. A wrong type from any of them throws
        // ClassCastException before the repository is constructed.
        return newMediaRepository((ParkDataRepository)this.parkDataRepositoryProvider.get(), (ToursDao)this.toursDaoProvider.get(), (ParksOfflineStorageDao)this.parksOfflineStorageDaoProvider.get(), (Context)this.contextProvider.get());
    }
}
