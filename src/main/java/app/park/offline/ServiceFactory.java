/*
 * A provider that assembles a ParkMediaRepository from four injected providers: the park data
 * repository, the tours DAO, the offline storage DAO and the Android context. Each get call asks
 * every provider once, casts the results, and passes them to the static newMediaRepository.
 * Callers that already have the dependencies can call newMediaRepository directly.
 */
package app.park.offline;


import dagger.internal.Provider;
import app.data.dao.ParksOfflineStorageDao;
import app.data.dao.ToursDao;

import factory.ParkDataRepository;

import android.content.Context;

public final class ServiceFactory implements Provider {


    private final Provider parkDataRepositoryProvider;
    private final Provider toursDaoProvider;
    private final Provider parksOfflineStorageDaoProvider;
    private final Provider contextProvider;

    public ServiceFactory(Provider parkDataRepositoryProvider, Provider toursDaoProvider, Provider parksOfflineStorageDaoProvider, Provider contextProvider) {
        this.parkDataRepositoryProvider = parkDataRepositoryProvider;
        this.toursDaoProvider = toursDaoProvider;
        this.parksOfflineStorageDaoProvider = parksOfflineStorageDaoProvider;
        this.contextProvider = contextProvider;
    }

    public static ServiceFactory create(Provider parkDataRepositoryProvider, Provider toursDaoProvider, Provider parksOfflineStorageDaoProvider, Provider contextProvider) {
        return new ServiceFactory(parkDataRepositoryProvider, toursDaoProvider, parksOfflineStorageDaoProvider, contextProvider);
    }

    public static ParkMediaRepository newMediaRepository(ParkDataRepository repo, ToursDao toursDao, ParksOfflineStorageDao offlineDao, Context context) {
        return new ParkMediaRepository(repo, toursDao, offlineDao, context);
    }

    @Override
    public ParkMediaRepository get() {
        // The casts follow the constructor's parameter order, and a provider wired to the wrong
        // type fails here with ClassCastException; each call builds a new repository.
        return newMediaRepository((ParkDataRepository)this.parkDataRepositoryProvider.get(), (ToursDao)this.toursDaoProvider.get(), (ParksOfflineStorageDao)this.parksOfflineStorageDaoProvider.get(), (Context)this.contextProvider.get());
    }
}
