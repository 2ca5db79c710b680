/*
 * Injection factory that builds ParkOfflineRemover objects from a Context, fifteen DAOs and a
 * TrailsPdfCache. The constructor and create() only store seventeen providers, and nothing is read
 * until get(). get() pulls one value from every provider, casts each to its type and passes them
 * to newInstance(), which calls the ParkOfflineRemover constructor. The four argument lists must
 * keep the same order, because every provider has the same raw type, so a swap still compiles and
 * only fails at run time.
 */
package gov.fendabex.mobileapp.feature.offline;

import app.data.dao.AmenitiesDao;
import app.data.dao.CampgroundsDao;
import app.data.dao.EntityDao;
import app.data.dao.EntityDao2;
import app.data.dao.EntityDaoBase;
import app.data.dao.EventsDao;
import app.data.dao.LocationCategoryDao;
import app.data.dao.NewsDao;
import app.data.dao.ParksOfflineStorageDao;
import app.data.dao.PassportStampDao;
import app.data.dao.PlacesDao;
import app.data.dao.ThingsToDoDao;
import app.data.dao.ToursDao;
import app.data.dao.TrailsDao;
import app.data.dao.VisitorCenterDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class OfflineCoordinator_Factory implements Factory {
  /**
   * Fields follow the ParkOfflineRemover constructor parameter order, and get() relies on that
   * order when it builds the argument list.
   */
  private final Provider contextProvider;

  private final Provider placesDaoProvider;

  private final Provider trailsDaoProvider;

  private final Provider entityDaoBaseProvider;

  private final Provider campgroundsDaoProvider;

  private final Provider visitorCenterDaoProvider;

  private final Provider thingsToDoDaoProvider;

  private final Provider amenitiesDaoProvider;

  private final Provider locationCategoryDaoProvider;

  private final Provider eventsDaoProvider;

  private final Provider newsDaoProvider;

  private final Provider passportStampDaoProvider;

  private final Provider toursDaoProvider;

  private final Provider entityDaoProvider;

  private final Provider parksOfflineStorageDaoProvider;

  private final Provider entityDao2Provider;

  /**
   * This provider supplies the TrailsPdfCache, not a DAO, and its value is passed last to
   * ParkOfflineRemover.
   */
  private final Provider trailsProvider;

  /**
   * Only stores the providers; the parameters line up with the fields and with newInstance(), so
   * callers must pass them in exactly this order.
   */
  public OfflineCoordinator_Factory(Provider contextProvider, Provider placesDaoProvider,
      Provider trailsDaoProvider, Provider entityDaoBaseProvider, Provider campgroundsDaoProvider,
      Provider visitorCenterDaoProvider, Provider thingsToDoDaoProvider, Provider amenitiesDaoProvider,
      Provider locationCategoryDaoProvider, Provider eventsDaoProvider, Provider newsDaoProvider,
      Provider passportStampDaoProvider, Provider toursDaoProvider, Provider entityDaoProvider,
      Provider parksOfflineStorageDaoProvider, Provider entityDao2Provider, Provider trailsProvider) {
    // Each field is final and set once here, so a factory always draws from the providers it was
    // created with.
    this.contextProvider = contextProvider;
    this.placesDaoProvider = placesDaoProvider;
    this.trailsDaoProvider = trailsDaoProvider;
    this.entityDaoBaseProvider = entityDaoBaseProvider;
    this.campgroundsDaoProvider = campgroundsDaoProvider;
    this.visitorCenterDaoProvider = visitorCenterDaoProvider;
    this.thingsToDoDaoProvider = thingsToDoDaoProvider;
    this.amenitiesDaoProvider = amenitiesDaoProvider;
    this.locationCategoryDaoProvider = locationCategoryDaoProvider;
    this.eventsDaoProvider = eventsDaoProvider;
    this.newsDaoProvider = newsDaoProvider;
    this.passportStampDaoProvider = passportStampDaoProvider;
    this.toursDaoProvider = toursDaoProvider;
    this.entityDaoProvider = entityDaoProvider;
    this.parksOfflineStorageDaoProvider = parksOfflineStorageDaoProvider;
    this.entityDao2Provider = entityDao2Provider;
    this.trailsProvider = trailsProvider;
  }

  /**
   * Same as calling the constructor with the arguments in the same order.
   */
  public static OfflineCoordinator_Factory create(Provider contextProvider,
      Provider placesDaoProvider, Provider trailsDaoProvider, Provider entityDaoBaseProvider,
      Provider campgroundsDaoProvider, Provider visitorCenterDaoProvider, Provider thingsToDoDaoProvider,
      Provider amenitiesDaoProvider, Provider locationCategoryDaoProvider, Provider eventsDaoProvider,
      Provider newsDaoProvider, Provider passportStampDaoProvider, Provider toursDaoProvider,
      Provider entityDaoProvider, Provider parksOfflineStorageDaoProvider, Provider entityDao2Provider,
      Provider trailsProvider) {
    return new OfflineCoordinator_Factory(contextProvider, placesDaoProvider, trailsDaoProvider, entityDaoBaseProvider, campgroundsDaoProvider, visitorCenterDaoProvider, thingsToDoDaoProvider, amenitiesDaoProvider, locationCategoryDaoProvider, eventsDaoProvider, newsDaoProvider, passportStampDaoProvider, toursDaoProvider, entityDaoProvider, parksOfflineStorageDaoProvider, entityDao2Provider, trailsProvider);
  }

  /**
   * Builds a ParkOfflineRemover without providers, for a caller that already holds all seventeen
   * dependencies; it adds no checks, so null arguments reach the constructor unchanged.
   */
  public static ParkOfflineRemover newInstance(Context context, PlacesDao placesDao,
      TrailsDao trailsDao, EntityDaoBase entityDaoBase, CampgroundsDao campgroundsDao,
      VisitorCenterDao visitorCenterDao, ThingsToDoDao thingsToDoDao,
      AmenitiesDao amenitiesDao, LocationCategoryDao locationCategoryDao, EventsDao eventsDao,
      NewsDao newsDao, PassportStampDao passportStampDao, ToursDao toursDao,
      EntityDao entityDao, ParksOfflineStorageDao parksOfflineStorageDao,
      EntityDao2 entityDao2, gov.fendabex.mobileapp.data.source.trails.TrailsPdfCache trailsPdfCache) {
    return new ParkOfflineRemover(context, placesDao, trailsDao, entityDaoBase, campgroundsDao, visitorCenterDao, thingsToDoDao, amenitiesDao, locationCategoryDao, eventsDao, newsDao, passportStampDao, toursDao, entityDao, parksOfflineStorageDao, entityDao2, trailsPdfCache);
  }

  @Override
  public ParkOfflineRemover get() {
    // Java evaluates arguments left to right, so the providers are called in field order,
    // contextProvider first and trailsProvider last; a provider that returns the wrong type throws
    // ClassCastException at its cast, and the later providers are then never called.
    return newInstance((Context) contextProvider.get(), (PlacesDao) placesDaoProvider.get(), (TrailsDao) trailsDaoProvider.get(), (EntityDaoBase) entityDaoBaseProvider.get(), (CampgroundsDao) campgroundsDaoProvider.get(), (VisitorCenterDao) visitorCenterDaoProvider.get(), (ThingsToDoDao) thingsToDoDaoProvider.get(), (AmenitiesDao) amenitiesDaoProvider.get(), (LocationCategoryDao) locationCategoryDaoProvider.get(), (EventsDao) eventsDaoProvider.get(), (NewsDao) newsDaoProvider.get(), (PassportStampDao) passportStampDaoProvider.get(), (ToursDao) toursDaoProvider.get(), (EntityDao) entityDaoProvider.get(), (ParksOfflineStorageDao) parksOfflineStorageDaoProvider.get(), (EntityDao2) entityDao2Provider.get(), (gov.fendabex.mobileapp.data.source.trails.TrailsPdfCache) trailsProvider.get());
  }
}
