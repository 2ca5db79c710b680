/*
 * Dagger factory that builds a ParkDataRepository from nineteen dependencies. They include the
 * campground, park and places DAOs, ParkApi, ParkPhotosApi, ParkVisitsApi, ParkTrailsApi,
 * AlertsService, ParkAmenitiesStream, ParkDetailsSource, MultimediaService, StringResources,
 * NpsApi, TrailsPdfRepository, OfflineStateSource, GftsRepository and a ScreenListener. create()
 * and the constructor only store the providers. Each get() call resolves all of them and forwards
 * the results positionally to newInstance, which constructs a new repository. The field list,
 * constructor, get(), create() and newInstance all rely on one argument order, so adding, removing
 * or reordering a dependency means changing all five together.
 */
package gov.fendabex.mobileapp.data.source;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.data.dao.CampgroundsDao;
import app.data.dao.ParksDao2;
import app.data.dao.PlacesDao;
import app.data.multimedia.MultimediaService;
import app.error.ScreenListener;
import app.network.NpsApi;
import app.park.data.ParkDetailsSource;
import app.park.repository.AlertsService;
import app.park.repository.ParkAmenitiesStream;
import app.park.repository.ParkApi;
import app.park.repository.ParkPhotosApi;
import app.park.repository.ParkTrailsApi;
import app.park.repository.ParkVisitsApi;
import app.providers2.StringResources;

import gov.fendabex.mobileapp.data.repository.parks.ParkCacheRepository;
import gov.fendabex.mobileapp.gtfs.data.repository.GftsRepository;
import gov.fendabex.mobileapp.offlineStorage.data.OfflineStateSource;
import gov.fendabex.mobileapp.park.data.ParkRelatedLocationsRepository;
import gov.fendabex.mobileapp.park.data.response.trails.TrailsPdfRepository;

public final class TrailsViewModelFactory implements Factory<ParkDataRepository> {
  /**
   * Despite its name, this field supplies the ParkAmenitiesStream, which is the first
   * ParkDataRepository argument.
   */
  private final Provider<ParkAmenitiesStream> geoProvider;

  private final Provider<ParkRelatedLocationsRepository> parkRelatedLocationsRepository;

  private final Provider<MultimediaService> multimediaService;

  private final Provider<ParkCacheRepository> parkCacheRepository;

  private final Provider<ParkApi> parkApi;

  private final Provider<AlertsService> alertsService;

  private final Provider<ParkPhotosApi> parkPhotosApi;

  private final Provider<StringResources> stringResources;

  /**
   * NpsApi is ninth in the argument order, after StringResources and before CampgroundsDao.
   */
  private final Provider<NpsApi> npsApi;

  private final Provider<CampgroundsDao> campgroundsDao;

  private final Provider<ParksDao2> parksDao;

  private final Provider<PlacesDao> placesDao;

  private final Provider<ParkVisitsApi> parkVisitsApi;

  private final Provider<ParkTrailsApi> parkTrailsApi;

  /**
   * Supplies the TrailsPdfRepository, which is fifteenth in the order, between ParkTrailsApi and
   * OfflineStateSource.
   */
  private final Provider<TrailsPdfRepository> trailsPdfRepository;

  private final Provider<OfflineStateSource> offlineStateSource;

  private final Provider<GftsRepository> gftsRepository;

  private final Provider<ScreenListener> screenListener;

  /**
   * ParkDetailsSource is the nineteenth and last argument in every call chain in this class.
   */
  private final Provider<ParkDetailsSource> parkDetailsSource;

  public TrailsViewModelFactory(Provider<ParkAmenitiesStream> geoProvider,
      Provider<ParkRelatedLocationsRepository> parkRelatedLocationsRepository,
      Provider<MultimediaService> multimediaService,
      Provider<ParkCacheRepository> parkCacheRepository, Provider<ParkApi> parkApi,
      Provider<AlertsService> alertsService, Provider<ParkPhotosApi> parkPhotosApi,
      Provider<StringResources> stringResources, Provider<NpsApi> npsApi,
      Provider<CampgroundsDao> campgroundsDao, Provider<ParksDao2> parksDao,
      Provider<PlacesDao> placesDao, Provider<ParkVisitsApi> parkVisitsApi,
      Provider<ParkTrailsApi> parkTrailsApi, Provider<TrailsPdfRepository> trailsPdfRepository,
      Provider<OfflineStateSource> offlineStateSource, Provider<GftsRepository> gftsRepository,
      Provider<ScreenListener> screenListener, Provider<ParkDetailsSource> parkDetailsSource) {
    // The constructor calls no provider, so building this factory creates none of the nineteen
    // dependencies. Only get() triggers their creation.
    this.geoProvider = geoProvider;
    this.parkRelatedLocationsRepository = parkRelatedLocationsRepository;
    this.multimediaService = multimediaService;
    this.parkCacheRepository = parkCacheRepository;
    this.parkApi = parkApi;
    this.alertsService = alertsService;
    this.parkPhotosApi = parkPhotosApi;
    this.stringResources = stringResources;
    this.npsApi = npsApi;
    this.campgroundsDao = campgroundsDao;
    this.parksDao = parksDao;
    this.placesDao = placesDao;
    this.parkVisitsApi = parkVisitsApi;
    this.parkTrailsApi = parkTrailsApi;
    this.trailsPdfRepository = trailsPdfRepository;
    this.offlineStateSource = offlineStateSource;
    this.gftsRepository = gftsRepository;
    this.screenListener = screenListener;
    this.parkDetailsSource = parkDetailsSource;
  }

  @Override
  public ParkDataRepository get() {
    // Every call pulls all nineteen dependencies and builds a new ParkDataRepository. Whether two
    // repositories share a dependency depends entirely on what each provider returns.
    return newInstance(geoProvider.get(), parkRelatedLocationsRepository.get(), multimediaService.get(), parkCacheRepository.get(), parkApi.get(), alertsService.get(), parkPhotosApi.get(), stringResources.get(), npsApi.get(), campgroundsDao.get(), parksDao.get(), placesDao.get(), parkVisitsApi.get(), parkTrailsApi.get(), trailsPdfRepository.get(), offlineStateSource.get(), gftsRepository.get(), screenListener.get(), parkDetailsSource.get());
  }

  public static TrailsViewModelFactory create(Provider<ParkAmenitiesStream> geoProvider,
      Provider<ParkRelatedLocationsRepository> parkRelatedLocationsRepository,
      Provider<MultimediaService> multimediaService,
      Provider<ParkCacheRepository> parkCacheRepository, Provider<ParkApi> parkApi,
      Provider<AlertsService> alertsService, Provider<ParkPhotosApi> parkPhotosApi,
      Provider<StringResources> stringResources, Provider<NpsApi> npsApi,
      Provider<CampgroundsDao> campgroundsDao, Provider<ParksDao2> parksDao,
      Provider<PlacesDao> placesDao, Provider<ParkVisitsApi> parkVisitsApi,
      Provider<ParkTrailsApi> parkTrailsApi, Provider<TrailsPdfRepository> trailsPdfRepository,
      Provider<OfflineStateSource> offlineStateSource, Provider<GftsRepository> gftsRepository,
      Provider<ScreenListener> screenListener, Provider<ParkDetailsSource> parkDetailsSource) {
    // Equivalent to the constructor; the providers are kept unresolved until get() is called.
    return new TrailsViewModelFactory(geoProvider, parkRelatedLocationsRepository, multimediaService, parkCacheRepository, parkApi, alertsService, parkPhotosApi, stringResources, npsApi, campgroundsDao, parksDao, placesDao, parkVisitsApi, parkTrailsApi, trailsPdfRepository, offlineStateSource, gftsRepository, screenListener, parkDetailsSource);
  }

  public static ParkDataRepository newInstance(ParkAmenitiesStream geoProvider,
      ParkRelatedLocationsRepository parkRelatedLocationsRepository,
      MultimediaService multimediaService, ParkCacheRepository parkCacheRepository,
      ParkApi parkApi, AlertsService alertsService, ParkPhotosApi parkPhotosApi,
      StringResources stringResources, NpsApi npsApi, CampgroundsDao campgroundsDao,
      ParksDao2 parksDao, PlacesDao placesDao, ParkVisitsApi parkVisitsApi,
      ParkTrailsApi parkTrailsApi, TrailsPdfRepository trailsPdfRepository,
      OfflineStateSource offlineStateSource, GftsRepository gftsRepository,
      ScreenListener screenListener, ParkDetailsSource parkDetailsSource) {
    // The arguments follow this method's parameter order one to one, so any change to the
    // ParkDataRepository constructor's order must be mirrored here and in get().
    return new ParkDataRepository(geoProvider, parkRelatedLocationsRepository, multimediaService, parkCacheRepository, parkApi, alertsService, parkPhotosApi, stringResources, npsApi, campgroundsDao, parksDao, placesDao, parkVisitsApi, parkTrailsApi, trailsPdfRepository, offlineStateSource, gftsRepository, screenListener, parkDetailsSource);
  }
}
