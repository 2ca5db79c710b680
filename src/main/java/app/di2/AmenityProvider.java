/*
 * Supplies a ParkAssetRepository that module.provideVisitorCenters assembles from ten
 * dependencies: a Context, six DAOs, the NpsApi, a ParkDataSource and a ParkTourStream. Each get()
 * pulls every dependency from its own Provider field, casts it to the parameter type and hands all
 * of them to the static provideAmenity. That method delegates to the module and rejects a null
 * result. Nothing is cached, so each get() calls all ten providers and the module again.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import app.data.dao.CampgroundsDao;
import app.data.dao.LocationCategoryDao;
import app.data.dao.ParksOfflineStorageDao;
import app.data.dao.PlacesDao;
import app.data.dao.ToursDao;
import app.data.dao.VisitorCenterDao2;

import app.network.NpsApi;

import app.park.assets.ParkAssetRepository;
import app.park.repository.ParkTourStream;

import gov.fendabex.mobileapp.park.data.di.ParkDataSource;

public final class AmenityProvider implements Factory {

    private final ParkCategoriesModule module;
    private final Provider contextProvider;
    /**
     * Field names do not match what the fields carry. By the casts in get(), placeProvider yields
     * the LocationCategoryDao, parkProvider the VisitorCenterDao2, detailProvider the PlacesDao,
     * mapProvider the CampgroundsDao, featureProvider the ToursDao, clientProvider the
     * ParksOfflineStorageDao, apiProvider the NpsApi, sourceProvider the ParkDataSource and
     * settingsProvider the ParkTourStream.
     */
    private final Provider placeProvider;
    private final Provider parkProvider;
    private final Provider detailProvider;
    private final Provider mapProvider;
    private final Provider featureProvider;
    private final Provider clientProvider;
    private final Provider apiProvider;
    private final Provider sourceProvider;
    private final Provider settingsProvider;

    /**
     * Arguments are stored by position with no checks. Every field is a raw Provider, so swapping
     * two arguments compiles and only fails later as a ClassCastException in get().
     */
    public AmenityProvider(ParkCategoriesModule module, Provider contextProvider, Provider placeProvider, Provider parkProvider, Provider detailProvider, Provider mapProvider, Provider featureProvider, Provider clientProvider, Provider apiProvider, Provider sourceProvider, Provider settingsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.placeProvider = placeProvider;
        this.parkProvider = parkProvider;
        this.detailProvider = detailProvider;
        this.mapProvider = mapProvider;
        this.featureProvider = featureProvider;
        this.clientProvider = clientProvider;
        this.apiProvider = apiProvider;
        this.sourceProvider = sourceProvider;
        this.settingsProvider = settingsProvider;
    }

    public static AmenityProvider create(ParkCategoriesModule module, Provider contextProvider, Provider placeProvider, Provider parkProvider, Provider detailProvider, Provider mapProvider, Provider featureProvider, Provider clientProvider, Provider apiProvider, Provider sourceProvider, Provider settingsProvider) {
        return new AmenityProvider(module, contextProvider, placeProvider, parkProvider, detailProvider, mapProvider, featureProvider, clientProvider, apiProvider, sourceProvider, settingsProvider);
    }

    /**
     * Static, so a caller that already holds the resolved objects can build the repository without
     * a factory instance; the parameters reach the module in the same order.
     */
    public static ParkAssetRepository provideAmenity(ParkCategoriesModule module, Context context, LocationCategoryDao locationCategoryDao, VisitorCenterDao2 visitorCenterDao, PlacesDao placesDao, CampgroundsDao campgroundsDao, ToursDao toursDao, ParksOfflineStorageDao parksOfflineStorageDao, NpsApi networkService, ParkDataSource parkDataSource, ParkTourStream tourRepository) {
        return Preconditions.checkNotNullFromProvides(
                module.provideVisitorCenters(context, locationCategoryDao, visitorCenterDao, placesDao, campgroundsDao, toursDao, parksOfflineStorageDao, networkService, parkDataSource, tourRepository));
    }

    @Override
    public ParkAssetRepository get() {
        // Providers are queried left to right in argument order. A provider that yields the wrong
        // type throws ClassCastException at its cast, before the module is reached.
        return provideAmenity(
                module, (Context) contextProvider.get(),
                (LocationCategoryDao) placeProvider.get(),
                (VisitorCenterDao2) parkProvider.get(),
                (PlacesDao) detailProvider.get(),
                (CampgroundsDao) mapProvider.get(),
                (ToursDao) featureProvider.get(),
                (ParksOfflineStorageDao) clientProvider.get(),
                (NpsApi) apiProvider.get(),
                (ParkDataSource) sourceProvider.get(),
                (ParkTourStream) settingsProvider.get());
    }
}
