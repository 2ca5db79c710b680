package gov.fendabex.mobileapp.data.source;

import Za.c_2;
import Za.f_2;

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

/**
 * Supplies ParkDataRepository with its nineteen dependencies. get() builds a new repository each
 * time, so any state kept inside ParkDataRepository is not shared between callers of this factory.
 */
public final class TrailsViewModelFactory implements c_2<ParkDataRepository> {
  /**
   * geoProvider supplies the ParkAmenitiesStream, which is the first argument passed on to
   * ParkDataRepository.
   */
  private final f_2<ParkAmenitiesStream> geoProvider;

  private final f_2<ParkRelatedLocationsRepository> parkRelatedLocationsRepository;

  private final f_2<MultimediaService> multimediaService;

  private final f_2<ParkCacheRepository> parkCacheRepository;

  private final f_2<ParkApi> parkApi;

  private final f_2<AlertsService> alertsService;

  private final f_2<ParkPhotosApi> parkPhotosApi;

  private final f_2<StringResources> stringResources;

  private final f_2<NpsApi> npsApi;

  private final f_2<CampgroundsDao> campgroundsDao;

  private final f_2<ParksDao2> parksDao;

  private final f_2<PlacesDao> placesDao;

  private final f_2<ParkVisitsApi> parkVisitsApi;

  private final f_2<ParkTrailsApi> parkTrailsApi;

  private final f_2<TrailsPdfRepository> trailsPdfRepository;

  private final f_2<OfflineStateSource> offlineStateSource;

  private final f_2<GftsRepository> gftsRepository;

  private final f_2<ScreenListener> screenListener;

  private final f_2<ParkDetailsSource> parkDetailsSource;

  /**
   * Parameters are stored one to one; the field order here is the order in which get() later
   * resolves them.
   */
  public TrailsViewModelFactory(f_2<ParkAmenitiesStream> geoProvider,
      f_2<ParkRelatedLocationsRepository> parkRelatedLocationsRepository,
      f_2<MultimediaService> multimediaService,
      f_2<ParkCacheRepository> parkCacheRepository, f_2<ParkApi> parkApi,
      f_2<AlertsService> alertsService, f_2<ParkPhotosApi> parkPhotosApi,
      f_2<StringResources> stringResources, f_2<NpsApi> npsApi,
      f_2<CampgroundsDao> campgroundsDao, f_2<ParksDao2> parksDao,
      f_2<PlacesDao> placesDao, f_2<ParkVisitsApi> parkVisitsApi,
      f_2<ParkTrailsApi> parkTrailsApi, f_2<TrailsPdfRepository> trailsPdfRepository,
      f_2<OfflineStateSource> offlineStateSource, f_2<GftsRepository> gftsRepository,
      f_2<ScreenListener> screenListener, f_2<ParkDetailsSource> parkDetailsSource) {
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
    // Every call asks all nineteen providers for a value, in field order, before constructing
    // anything, even for dependencies the repository may not touch on that path.
    return newInstance(geoProvider.get(), parkRelatedLocationsRepository.get(), multimediaService.get(), parkCacheRepository.get(), parkApi.get(), alertsService.get(), parkPhotosApi.get(), stringResources.get(), npsApi.get(), campgroundsDao.get(), parksDao.get(), placesDao.get(), parkVisitsApi.get(), parkTrailsApi.get(), trailsPdfRepository.get(), offlineStateSource.get(), gftsRepository.get(), screenListener.get(), parkDetailsSource.get());
  }

  /**
   * Static alternative to the constructor, taking the same nineteen providers in the same order.
   * The parameter types are all distinct, so a misordered argument here fails to compile rather
   * than silently wiring the wrong dependency.
   */
  public static TrailsViewModelFactory create(f_2<ParkAmenitiesStream> geoProvider,
      f_2<ParkRelatedLocationsRepository> parkRelatedLocationsRepository,
      f_2<MultimediaService> multimediaService,
      f_2<ParkCacheRepository> parkCacheRepository, f_2<ParkApi> parkApi,
      f_2<AlertsService> alertsService, f_2<ParkPhotosApi> parkPhotosApi,
      f_2<StringResources> stringResources, f_2<NpsApi> npsApi,
      f_2<CampgroundsDao> campgroundsDao, f_2<ParksDao2> parksDao,
      f_2<PlacesDao> placesDao, f_2<ParkVisitsApi> parkVisitsApi,
      f_2<ParkTrailsApi> parkTrailsApi, f_2<TrailsPdfRepository> trailsPdfRepository,
      f_2<OfflineStateSource> offlineStateSource, f_2<GftsRepository> gftsRepository,
      f_2<ScreenListener> screenListener, f_2<ParkDetailsSource> parkDetailsSource) {
    return new TrailsViewModelFactory(geoProvider, parkRelatedLocationsRepository, multimediaService, parkCacheRepository, parkApi, alertsService, parkPhotosApi, stringResources, npsApi, campgroundsDao, parksDao, placesDao, parkVisitsApi, parkTrailsApi, trailsPdfRepository, offlineStateSource, gftsRepository, screenListener, parkDetailsSource);
  }

  /**
   * Lets callers build the repository from already resolved values without going through
   * providers. Adding or removing a dependency means changing this signature, the constructor,
   * create and get() together.
   */
  public static ParkDataRepository newInstance(ParkAmenitiesStream geoProvider,
      ParkRelatedLocationsRepository parkRelatedLocationsRepository,
      MultimediaService multimediaService, ParkCacheRepository parkCacheRepository,
      ParkApi parkApi, AlertsService alertsService, ParkPhotosApi parkPhotosApi,
      StringResources stringResources, NpsApi npsApi, CampgroundsDao campgroundsDao,
      ParksDao2 parksDao, PlacesDao placesDao, ParkVisitsApi parkVisitsApi,
      ParkTrailsApi parkTrailsApi, TrailsPdfRepository trailsPdfRepository,
      OfflineStateSource offlineStateSource, GftsRepository gftsRepository,
      ScreenListener screenListener, ParkDetailsSource parkDetailsSource) {
    // Arguments go on positionally and must follow ParkDataRepository's constructor order exactly.
    return new ParkDataRepository(geoProvider, parkRelatedLocationsRepository, multimediaService, parkCacheRepository, parkApi, alertsService, parkPhotosApi, stringResources, npsApi, campgroundsDao, parksDao, placesDao, parkVisitsApi, parkTrailsApi, trailsPdfRepository, offlineStateSource, gftsRepository, screenListener, parkDetailsSource);
  }
}
