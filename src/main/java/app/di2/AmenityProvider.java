package app.di2;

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

/**
 * Supplies a ParkAssetRepository that module.provideVisitorCenters builds from a Context, six
 * DAOs, NpsApi, ParkDataSource and ParkTourStream.
 */
public final class AmenityProvider implements Za.c_2 {

    private final ParkCategoriesModule module;
    private final Za.f_2 contextProvider;
    private final Za.f_2 placeProvider;
    private final Za.f_2 parkProvider;
    private final Za.f_2 detailProvider;
    private final Za.f_2 mapProvider;
    private final Za.f_2 featureProvider;
    private final Za.f_2 clientProvider;
    private final Za.f_2 apiProvider;
    private final Za.f_2 sourceProvider;
    private final Za.f_2 settingsProvider;

    public AmenityProvider(ParkCategoriesModule module, Za.f_2 contextProvider, Za.f_2 placeProvider, Za.f_2 parkProvider, Za.f_2 detailProvider, Za.f_2 mapProvider, Za.f_2 featureProvider, Za.f_2 clientProvider, Za.f_2 apiProvider, Za.f_2 sourceProvider, Za.f_2 settingsProvider) {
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

    /**
     * Ten untyped suppliers follow the module. Their order must match provideAmenity's parameters,
     * and the field names don't show the types, so a misplaced supplier fails only at get().
     */
    public static AmenityProvider create(ParkCategoriesModule module, Za.f_2 contextProvider, Za.f_2 placeProvider, Za.f_2 parkProvider, Za.f_2 detailProvider, Za.f_2 mapProvider, Za.f_2 featureProvider, Za.f_2 clientProvider, Za.f_2 apiProvider, Za.f_2 sourceProvider, Za.f_2 settingsProvider) {
        return new AmenityProvider(module, contextProvider, placeProvider, parkProvider, detailProvider, mapProvider, featureProvider, clientProvider, apiProvider, sourceProvider, settingsProvider);
    }

    public static ParkAssetRepository provideAmenity(ParkCategoriesModule module, Context context, LocationCategoryDao locationCategoryDao, VisitorCenterDao2 visitorCenterDao, PlacesDao placesDao, CampgroundsDao campgroundsDao, ToursDao toursDao, ParksOfflineStorageDao parksOfflineStorageDao, NpsApi networkService, ParkDataSource parkDataSource, ParkTourStream tourRepository) {
        return (ParkAssetRepository) Za.e_2.d(
                module.provideVisitorCenters(context, locationCategoryDao, visitorCenterDao, placesDao, campgroundsDao, toursDao, parksOfflineStorageDao, networkService, parkDataSource, tourRepository));
    }

    @Override
    public ParkAssetRepository get() {
        // Mapping by position: placeProvider gives LocationCategoryDao, parkProvider
        // VisitorCenterDao2, detailProvider PlacesDao, mapProvider CampgroundsDao, featureProvider
        // ToursDao, clientProvider ParksOfflineStorageDao, apiProvider NpsApi, sourceProvider
        // ParkDataSource, settingsProvider ParkTourStream. All ten are read on every call.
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
