/*
 * Injection factory producing ParkOfflineCountsRepository objects from a Context and twelve DAOs.
 * The constructor and create() keep thirteen providers without reading them. Each get() reads all
 * thirteen in field order, casts the values and forwards them to newInstance(), which calls the
 * repository constructor. Every provider shares the raw Provider type, so reordering the arguments
 * in one of the four lists still compiles and only shows up as a ClassCastException at run time.
 */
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
import app.data.dao.VisitorCenterDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class OfflineStore_Factory implements Factory {
  private final Provider contextProvider;

  /**
   * Field order here differs from OfflineCoordinator_Factory; it follows the
   * ParkOfflineCountsRepository constructor, which get() depends on.
   */
  private final Provider locationCategoryDaoProvider;

  private final Provider thingsToDoDaoProvider;

  private final Provider toursDaoProvider;

  private final Provider visitorCenterDaoProvider;

  private final Provider placesDaoProvider;

  private final Provider campgroundsDaoProvider;

  private final Provider amenitiesDaoProvider;

  private final Provider passportStampDaoProvider;

  private final Provider entityDaoProvider;

  private final Provider entityDaoBaseProvider;

  private final Provider eventsDaoProvider;

  private final Provider newsDaoProvider;

  /**
   * Only assigns the providers, so constructing the factory touches neither the Context nor any
   * DAO.
   */
  public OfflineStore_Factory(Provider contextProvider, Provider locationCategoryDaoProvider,
      Provider thingsToDoDaoProvider, Provider toursDaoProvider, Provider visitorCenterDaoProvider,
      Provider placesDaoProvider, Provider campgroundsDaoProvider, Provider amenitiesDaoProvider,
      Provider passportStampDaoProvider, Provider entityDaoProvider, Provider entityDaoBaseProvider,
      Provider eventsDaoProvider, Provider newsDaoProvider) {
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

  public static OfflineStore_Factory create(Provider contextProvider, Provider locationCategoryDaoProvider,
      Provider thingsToDoDaoProvider, Provider toursDaoProvider, Provider visitorCenterDaoProvider,
      Provider placesDaoProvider, Provider campgroundsDaoProvider, Provider amenitiesDaoProvider,
      Provider passportStampDaoProvider, Provider entityDaoProvider, Provider entityDaoBaseProvider,
      Provider eventsDaoProvider, Provider newsDaoProvider) {
    return new OfflineStore_Factory(contextProvider, locationCategoryDaoProvider, thingsToDoDaoProvider, toursDaoProvider, visitorCenterDaoProvider, placesDaoProvider, campgroundsDaoProvider, amenitiesDaoProvider, passportStampDaoProvider, entityDaoProvider, entityDaoBaseProvider, eventsDaoProvider, newsDaoProvider);
  }

  /**
   * Direct construction path for callers that already hold the Context and the DAOs; no provider
   * is involved, and the arguments pass through unchanged.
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
    // Calls the thirteen providers left to right, contextProvider first and newsDaoProvider last;
    // if one throws or its cast fails, the remaining providers are never called and no repository
    // is built.
    return newInstance((Context) contextProvider.get(), (LocationCategoryDao) locationCategoryDaoProvider.get(), (ThingsToDoDao) thingsToDoDaoProvider.get(), (ToursDao) toursDaoProvider.get(), (VisitorCenterDao) visitorCenterDaoProvider.get(), (PlacesDao) placesDaoProvider.get(), (CampgroundsDao) campgroundsDaoProvider.get(), (AmenitiesDao) amenitiesDaoProvider.get(), (PassportStampDao) passportStampDaoProvider.get(), (EntityDao) entityDaoProvider.get(), (EntityDaoBase) entityDaoBaseProvider.get(), (EventsDao) eventsDaoProvider.get(), (NewsDao) newsDaoProvider.get());
  }
}
