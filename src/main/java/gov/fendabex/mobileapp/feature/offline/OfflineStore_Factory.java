package gov.fendabex.mobileapp.feature.offline;

import app.data.dao.AmenitiesDao;
import app.data.dao.CampgroundsDao;
import app.data.dao.EntityDao;
import app.data.dao.EntityDaoBase;
import app.data.dao.EventsDao;
import app.data.dao.LocationCategoryDao;
import app.data.dao.NewsDao;
import app.data.dao.PassportStampDao;
import app.data.dao.PlacesDao;
import app.data.dao.ThingsToDoDao;
import app.data.dao.ToursDao;
import dao.VisitorCenterDao;

import Za.c_2;
import Za.f_2;

import android.content.Context;

/**
 * Builds a ParkOfflineCountsRepository from a Context and twelve DAOs. Every get() returns a new
 * instance.
 */
public final class OfflineStore_Factory implements c_2 {
  private final f_2 contextProvider;

  private final f_2 locationCategoryDaoProvider;

  private final f_2 thingsToDoDaoProvider;

  private final f_2 toursDaoProvider;

  private final f_2 visitorCenterDaoProvider;

  private final f_2 placesDaoProvider;

  private final f_2 campgroundsDaoProvider;

  private final f_2 amenitiesDaoProvider;

  private final f_2 passportStampDaoProvider;

  private final f_2 entityDaoProvider;

  private final f_2 entityDaoBaseProvider;

  private final f_2 eventsDaoProvider;

  private final f_2 newsDaoProvider;

  /**
   * Every field has the same type, so swapped arguments here or in create() compile. They only
   * fail as a ClassCastException in get().
   */
  public OfflineStore_Factory(f_2 contextProvider, f_2 locationCategoryDaoProvider,
      f_2 thingsToDoDaoProvider, f_2 toursDaoProvider, f_2 visitorCenterDaoProvider,
      f_2 placesDaoProvider, f_2 campgroundsDaoProvider, f_2 amenitiesDaoProvider,
      f_2 passportStampDaoProvider, f_2 entityDaoProvider, f_2 entityDaoBaseProvider,
      f_2 eventsDaoProvider, f_2 newsDaoProvider) {
    this.contextProvider = contextProvider;
    this.locationCategoryDaoProvider = locationCategoryDaoProvider;
    this.thingsToDoDaoProvider = thingsToDoDaoProvider;
    this.toursDaoProvider = toursDaoProvider;
    this.visitorCenterDaoProvider = visitorCenterDaoProvider;
    this.placesDaoProvider = placesDaoProvider;
    this.campgroundsDaoProvider = campgroundsDaoProvider;
    this.amenitiesDaoProvider = amenitiesDaoProvider;
    this.passportStampDaoProvider = passportStampDaoProvider;
    this.entityDaoProvider = entityDaoProvider;
    this.entityDaoBaseProvider = entityDaoBaseProvider;
    this.eventsDaoProvider = eventsDaoProvider;
    this.newsDaoProvider = newsDaoProvider;
  }

  public static OfflineStore_Factory create(f_2 contextProvider, f_2 locationCategoryDaoProvider,
      f_2 thingsToDoDaoProvider, f_2 toursDaoProvider, f_2 visitorCenterDaoProvider,
      f_2 placesDaoProvider, f_2 campgroundsDaoProvider, f_2 amenitiesDaoProvider,
      f_2 passportStampDaoProvider, f_2 entityDaoProvider, f_2 entityDaoBaseProvider,
      f_2 eventsDaoProvider, f_2 newsDaoProvider) {
    return new OfflineStore_Factory(contextProvider, locationCategoryDaoProvider, thingsToDoDaoProvider, toursDaoProvider, visitorCenterDaoProvider, placesDaoProvider, campgroundsDaoProvider, amenitiesDaoProvider, passportStampDaoProvider, entityDaoProvider, entityDaoBaseProvider, eventsDaoProvider, newsDaoProvider);
  }

  /**
   * The order starts with locationCategoryDao and must track the ParkOfflineCountsRepository
   * constructor, not the order used by OfflineCoordinator_Factory.
   */
  public static ParkOfflineCountsRepository newInstance(Context context,
      LocationCategoryDao locationCategoryDao, ThingsToDoDao thingsToDoDao, ToursDao toursDao,
      VisitorCenterDao visitorCenterDao, PlacesDao placesDao,
      CampgroundsDao campgroundsDao, AmenitiesDao amenitiesDao, PassportStampDao passportStampDao,
      EntityDao entityDao, EntityDaoBase entityDaoBase, EventsDao eventsDao,
      NewsDao newsDao) {
    return new ParkOfflineCountsRepository(context, locationCategoryDao, thingsToDoDao, toursDao, visitorCenterDao, placesDao, campgroundsDao, amenitiesDao, passportStampDao, entityDao, entityDaoBase, eventsDao, newsDao);
  }

  @Override
  public ParkOfflineCountsRepository get() {
    // Fields are read left to right. An exception from any of them means no repository is created.
    return newInstance((Context) contextProvider.get(), (LocationCategoryDao) locationCategoryDaoProvider.get(), (ThingsToDoDao) thingsToDoDaoProvider.get(), (ToursDao) toursDaoProvider.get(), (VisitorCenterDao) visitorCenterDaoProvider.get(), (PlacesDao) placesDaoProvider.get(), (CampgroundsDao) campgroundsDaoProvider.get(), (AmenitiesDao) amenitiesDaoProvider.get(), (PassportStampDao) passportStampDaoProvider.get(), (EntityDao) entityDaoProvider.get(), (EntityDaoBase) entityDaoBaseProvider.get(), (EventsDao) eventsDaoProvider.get(), (NewsDao) newsDaoProvider.get());
  }
}
