/*
 * Builds ParkDataRepository instances for Dagger from twenty providers, one for each constructor
 * dependency. The constructor and create() only store the providers, and nothing is resolved until
 * get() runs. Each get() asks every provider for a value and passes all twenty to newInstance(),
 * which calls the repository constructor, so every call builds a new repository. newInstance()
 * also works for callers that already hold the dependencies and have no providers.
 */
package app.park.repo;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.ar.sites.CacheClearer;
import app.context.di.WordsSearchStorage;
import app.context.factory.ParkSearchStorage;
import app.data.dao.AmenitiesCategoriesDao;
import app.data.dao.CampgroundsDao;
import app.data.dao.LocationCategoryDao;
import app.data.dao.MapCoordinatesDao;
import app.data.dao.NewsDao;
import app.data.dao.ParksDao;
import app.data.dao.ParksOfflineStorageDao;
import app.data.dao.PlaceTypeAheadDao;
import app.data.dao.PlacesDao;
import app.data.dao.ThingsToDoDao;
import app.data.dao.TypeAheadDao;
import app.data.dao.VisitorCenterDao2;
import app.network.NpsApi;
import app.park2.IemFacade;
import app.designations.domain.DesignationsRepository;
import gov.fendabex.mobileapp.data.source.PseudonymsLocalDataSource;
import gov.fendabex.mobileapp.feature.safetynotifications.GeofenceAlarmScheduler;
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesCategoriesDataResponse;

/**
 * Every field is final and set once in the constructor, and no repository is kept between calls,
 * so the factory holds no changing state.
 */
public final class ParkDataRepository_Factory implements Factory<ParkDataRepository> {
  /**
   * The twenty provider fields follow the order of the repository constructor's parameters, and
   * get() and newInstance() rely on that order.
   */
  private final Provider<NpsApi> networkServiceProvider;

  private final Provider<NewsDao> newsDaoProvider;

  private final Provider<ParksDao> parksDaoProvider;

  private final Provider<TypeAheadDao> typeAheadParksDaoProvider;

  private final Provider<PlaceTypeAheadDao> typeAheadPlacesDaoProvider;

  private final Provider<AmenitiesCategoriesDao<AmenitiesCategoriesDataResponse>> amenitiesCategoriesDaoProvider;

  private final Provider<MapCoordinatesDao> mapCoordinatesDaoProvider;

  private final Provider<ParksOfflineStorageDao> parkOfflineStorageDaoProvider;

  private final Provider<ThingsToDoDao> thingsToDoDaoProvider;

  private final Provider<LocationCategoryDao> locationCategoryDaoProvider;

  private final Provider<VisitorCenterDao2<VisitorCenterDataResponse>> visitorCenterDaoProvider;

  private final Provider<PlacesDao> placesDaoProvider;

  private final Provider<CampgroundsDao> campgroundsDaoProvider;

  private final Provider<IemFacade> iemUseCaseProvider;

  /**
   * Go by the type here: this field supplies a CacheClearer, which get() passes as the fifteenth
   * argument.
   */
  private final Provider<CacheClearer> refreshArDataUseCaseProvider;

  private final Provider<DesignationsRepository> designationRepositoryProvider;

  private final Provider<ParkSearchStorage> parkSearchLocalDataSourceProvider;

  private final Provider<PseudonymsLocalDataSource> pseudonymsLocalDataSourceProvider;

  private final Provider<WordsSearchStorage> wordsSearchLocalDataSourceProvider;

  /**
   * This is the last dependency in every list: a GeofenceAlarmScheduler, passed as the twentieth
   * argument.
   */
  private final Provider<GeofenceAlarmScheduler> parkSafetyNotificationManagerProvider;

  /**
   * Stores the providers without calling or checking them, so a null provider only fails, with a
   * NullPointerException, when get() runs.
   */
  public ParkDataRepository_Factory(Provider<NpsApi> networkServiceProvider,
      Provider<NewsDao> newsDaoProvider,
      Provider<ParksDao> parksDaoProvider,
      Provider<TypeAheadDao> typeAheadParksDaoProvider,
      Provider<PlaceTypeAheadDao> typeAheadPlacesDaoProvider,
      Provider<AmenitiesCategoriesDao<AmenitiesCategoriesDataResponse>> amenitiesCategoriesDaoProvider,
      Provider<MapCoordinatesDao> mapCoordinatesDaoProvider,
      Provider<ParksOfflineStorageDao> parkOfflineStorageDaoProvider,
      Provider<ThingsToDoDao> thingsToDoDaoProvider,
      Provider<LocationCategoryDao> locationCategoryDaoProvider,
      Provider<VisitorCenterDao2<VisitorCenterDataResponse>> visitorCenterDaoProvider,
      Provider<PlacesDao> placesDaoProvider,
      Provider<CampgroundsDao> campgroundsDaoProvider,
      Provider<IemFacade> iemUseCaseProvider,
      Provider<CacheClearer> refreshArDataUseCaseProvider,
      Provider<DesignationsRepository> designationRepositoryProvider,
      Provider<ParkSearchStorage> parkSearchLocalDataSourceProvider,
      Provider<PseudonymsLocalDataSource> pseudonymsLocalDataSourceProvider,
      Provider<WordsSearchStorage> wordsSearchLocalDataSourceProvider,
      Provider<GeofenceAlarmScheduler> parkSafetyNotificationManagerProvider) {
    // The assignments match the parameter list one to one. A dependency added here also needs its
    // field, its get() argument and its newInstance() parameter, each in the same position.
    this.networkServiceProvider = networkServiceProvider;
    this.newsDaoProvider = newsDaoProvider;
    this.parksDaoProvider = parksDaoProvider;
    this.typeAheadParksDaoProvider = typeAheadParksDaoProvider;
    this.typeAheadPlacesDaoProvider = typeAheadPlacesDaoProvider;
    this.amenitiesCategoriesDaoProvider = amenitiesCategoriesDaoProvider;
    this.mapCoordinatesDaoProvider = mapCoordinatesDaoProvider;
    this.parkOfflineStorageDaoProvider = parkOfflineStorageDaoProvider;
    this.thingsToDoDaoProvider = thingsToDoDaoProvider;
    this.locationCategoryDaoProvider = locationCategoryDaoProvider;
    this.visitorCenterDaoProvider = visitorCenterDaoProvider;
    this.placesDaoProvider = placesDaoProvider;
    this.campgroundsDaoProvider = campgroundsDaoProvider;
    this.iemUseCaseProvider = iemUseCaseProvider;
    this.refreshArDataUseCaseProvider = refreshArDataUseCaseProvider;
    this.designationRepositoryProvider = designationRepositoryProvider;
    this.parkSearchLocalDataSourceProvider = parkSearchLocalDataSourceProvider;
    this.pseudonymsLocalDataSourceProvider = pseudonymsLocalDataSourceProvider;
    this.wordsSearchLocalDataSourceProvider = wordsSearchLocalDataSourceProvider;
    this.parkSafetyNotificationManagerProvider = parkSafetyNotificationManagerProvider;
  }

  /**
   * Resolves every provider on each call, so each result is a new ParkDataRepository. Whether the
   * dependencies themselves are shared is up to the providers.
   */
  @Override
  public ParkDataRepository get() {
    // Java evaluates arguments left to right, so the providers are asked in parameter order. If
    // one throws, the ones before it have already run and no repository is built.
    return newInstance(networkServiceProvider.get(), newsDaoProvider.get(), parksDaoProvider.get(), typeAheadParksDaoProvider.get(), typeAheadPlacesDaoProvider.get(), amenitiesCategoriesDaoProvider.get(), mapCoordinatesDaoProvider.get(), parkOfflineStorageDaoProvider.get(), thingsToDoDaoProvider.get(), locationCategoryDaoProvider.get(), visitorCenterDaoProvider.get(), placesDaoProvider.get(), campgroundsDaoProvider.get(), iemUseCaseProvider.get(), refreshArDataUseCaseProvider.get(), designationRepositoryProvider.get(), parkSearchLocalDataSourceProvider.get(), pseudonymsLocalDataSourceProvider.get(), wordsSearchLocalDataSourceProvider.get(), parkSafetyNotificationManagerProvider.get());
  }

  /**
   * Works like the constructor and caches nothing, so two calls give two separate factories over
   * the same providers.
   */
  public static ParkDataRepository_Factory create(Provider<NpsApi> networkServiceProvider,
      Provider<NewsDao> newsDaoProvider,
      Provider<ParksDao> parksDaoProvider,
      Provider<TypeAheadDao> typeAheadParksDaoProvider,
      Provider<PlaceTypeAheadDao> typeAheadPlacesDaoProvider,
      Provider<AmenitiesCategoriesDao<AmenitiesCategoriesDataResponse>> amenitiesCategoriesDaoProvider,
      Provider<MapCoordinatesDao> mapCoordinatesDaoProvider,
      Provider<ParksOfflineStorageDao> parkOfflineStorageDaoProvider,
      Provider<ThingsToDoDao> thingsToDoDaoProvider,
      Provider<LocationCategoryDao> locationCategoryDaoProvider,
      Provider<VisitorCenterDao2<VisitorCenterDataResponse>> visitorCenterDaoProvider,
      Provider<PlacesDao> placesDaoProvider,
      Provider<CampgroundsDao> campgroundsDaoProvider,
      Provider<IemFacade> iemUseCaseProvider,
      Provider<CacheClearer> refreshArDataUseCaseProvider,
      Provider<DesignationsRepository> designationRepositoryProvider,
      Provider<ParkSearchStorage> parkSearchLocalDataSourceProvider,
      Provider<PseudonymsLocalDataSource> pseudonymsLocalDataSourceProvider,
      Provider<WordsSearchStorage> wordsSearchLocalDataSourceProvider,
      Provider<GeofenceAlarmScheduler> parkSafetyNotificationManagerProvider) {
    return new ParkDataRepository_Factory(networkServiceProvider, newsDaoProvider, parksDaoProvider, typeAheadParksDaoProvider, typeAheadPlacesDaoProvider, amenitiesCategoriesDaoProvider, mapCoordinatesDaoProvider, parkOfflineStorageDaoProvider, thingsToDoDaoProvider, locationCategoryDaoProvider, visitorCenterDaoProvider, placesDaoProvider, campgroundsDaoProvider, iemUseCaseProvider, refreshArDataUseCaseProvider, designationRepositoryProvider, parkSearchLocalDataSourceProvider, pseudonymsLocalDataSourceProvider, wordsSearchLocalDataSourceProvider, parkSafetyNotificationManagerProvider);
  }

  /**
   * Builds the repository from ready dependencies without any provider. get() goes through here,
   * so a change to the ParkDataRepository constructor only needs this call and the lists above
   * updated.
   */
  public static ParkDataRepository newInstance(NpsApi networkService,
      NewsDao newsDao,
      ParksDao parksDao,
      TypeAheadDao typeAheadParksDao,
      PlaceTypeAheadDao typeAheadPlacesDao,
      AmenitiesCategoriesDao<AmenitiesCategoriesDataResponse> amenitiesCategoriesDao,
      MapCoordinatesDao mapCoordinatesDao,
      ParksOfflineStorageDao parkOfflineStorageDao,
      ThingsToDoDao thingsToDoDao,
      LocationCategoryDao locationCategoryDao,
      VisitorCenterDao2<VisitorCenterDataResponse> visitorCenterDao,
      PlacesDao placesDao,
      CampgroundsDao campgroundsDao,
      IemFacade iemUseCase,
      CacheClearer refreshArDataUseCase,
      DesignationsRepository designationRepository,
      ParkSearchStorage parkSearchLocalDataSource,
      PseudonymsLocalDataSource pseudonymsLocalDataSource,
      WordsSearchStorage wordsSearchLocalDataSource,
      GeofenceAlarmScheduler parkSafetyNotificationManager) {
    // The arguments go in the order the ParkDataRepository constructor declares its parameters.
    return new ParkDataRepository(networkService, newsDao, parksDao, typeAheadParksDao, typeAheadPlacesDao, amenitiesCategoriesDao, mapCoordinatesDao, parkOfflineStorageDao, thingsToDoDao, locationCategoryDao, visitorCenterDao, placesDao, campgroundsDao, iemUseCase, refreshArDataUseCase, designationRepository, parkSearchLocalDataSource, pseudonymsLocalDataSource, wordsSearchLocalDataSource, parkSafetyNotificationManager);
  }
}
