/*
 * A Dagger factory builds a ParkDataRepository from seven providers. create stores the providers.
 * Each get call reads every provider, casts its value to the matching dependency and hands the
 * values to the static provide. provide calls the repository constructor directly, so it can also
 * be used without the factory.
 */
package factory;

import app.data.dao.PlacesDao;
import app.data.dao.ParksOfflineStorageDao;
import app.data.dao.CampgroundsDao;
import app.data.dao.ParksDao;
import app.data.dao.VisitorCenterDao2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.network.NpsApi;

import android.content.Context;

/**
 * Providers are untyped, so each dependency's type is checked only by the casts in get.
 */
public final class ProviderFactory implements Factory {
    private final Provider contextProvider;
    private final Provider configProvider;
    private final Provider apiProvider;
    private final Provider clientProvider;
    private final Provider timeProvider;
    private final Provider storageProvider;
    private final Provider dispatcherProvider;

    /**
     * The constructor only stores the providers and resolves none of them. Values are fetched
     * later, on each get call.
     */
    public ProviderFactory(Provider contextProvider, Provider configProvider, Provider apiProvider, Provider clientProvider, Provider timeProvider, Provider storageProvider, Provider dispatcherProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.apiProvider = apiProvider;
        this.clientProvider = clientProvider;
        this.timeProvider = timeProvider;
        this.storageProvider = storageProvider;
        this.dispatcherProvider = dispatcherProvider;
    }
    public static ProviderFactory create(Provider contextProvider, Provider configProvider, Provider apiProvider, Provider clientProvider, Provider timeProvider, Provider storageProvider, Provider dispatcherProvider) {
        return new ProviderFactory(contextProvider, configProvider, apiProvider, clientProvider, timeProvider, storageProvider, dispatcherProvider);
    }
    /**
     * The parameter order here fixes the order in which get must pass the provider values.
     */
    public static ParkDataRepository provide(Context context, NpsApi networkService, VisitorCenterDao2 visitorCenterDao, PlacesDao placesDao, CampgroundsDao campgroundsDao, ParksOfflineStorageDao parksOfflineStorageDao, ParksDao parksDao) {
        return new ParkDataRepository(context, networkService, visitorCenterDao, placesDao, campgroundsDao, parksOfflineStorageDao, parksDao);
    }
    /**
     * No caching is done here, so each call builds a new repository from freshly fetched
     * dependencies.
     */
    @Override
    public ParkDataRepository get() {
        // Providers are matched by position, not by field name. configProvider yields the NpsApi,
        // apiProvider the VisitorCenterDao2, clientProvider the PlacesDao, timeProvider the
        // CampgroundsDao, storageProvider the ParksOfflineStorageDao and dispatcherProvider the
        // ParksDao. Reordering the create arguments makes these casts fail with
        // ClassCastException.
        return provide((Context) contextProvider.get(), (NpsApi) configProvider.get(), (VisitorCenterDao2) apiProvider.get(), (PlacesDao) clientProvider.get(), (CampgroundsDao) timeProvider.get(), (ParksOfflineStorageDao) storageProvider.get(), (ParksDao) dispatcherProvider.get());
    }
}
