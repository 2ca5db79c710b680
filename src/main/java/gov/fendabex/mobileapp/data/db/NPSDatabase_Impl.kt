/*
 * Builds the SQLite schema behind NPSDatabase and hands out its data-access objects.
 * createOpenDelegate returns one object whose methods create the tables from literal CREATE
 * statements, drop them, turn on foreign keys when a connection opens, and check each live table
 * against a literal expected shape. createAutoMigrations supplies the upgrade steps that bring an
 * older file to the current version before that check runs. Each accessor reads one Lazy field, so
 * a DAO object is built on its first request, reused afterwards, and cast to the interface the
 * accessor declares. clearAllTables and createInvalidationTracker name the tables again as string
 * lists, and getRequiredTypeConverterClasses lists the interfaces those casts use.
 */
package gov.fendabex.mobileapp.data.db

import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.data.dao.*
import gov.fendabex.mobileapp.park.data.response.opportunity.VolunteerOpportunitiesDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.offlinestorage.entity.MapDownloadedSize
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesCategoriesDataResponse
import dao.*
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import kotlin.reflect.KClass

/**
 * Each DAO field holds a Lazy that builds its implementation on first use and then reuses it. The
 * table set is written out in four places that must agree: the CREATE statements in createAllTables, the DROP
 * list in dropAllTables, the expected shapes in onValidateSchema and the names given to InvalidationTracker in createInvalidationTracker.
 */
class NPSDatabase_Impl : NPSDatabase() {
  /**
   * Kotlin's lazy uses its synchronized mode by default, so even if two threads call newsDao() at
   * once, NewsDao2(this) runs once and both get the same object. The field is typed Lazy<Any>, so
   * the compiler does not tie NewsDao2 to the NewsDao interface. newsDao() casts the value, and a
   * class that does not implement NewsDao fails with ClassCastException on that first call, not
   * when the database is built.
   */
  private val newsDao2: Lazy<Any> = lazy { NewsDao2(this) }

  /**
   * Read only by eventsDao(), which casts it to EventsDao. This is a separate object from
   * iemRoomExhibitDao, which iemRoomExhibitDao() casts to EventDao. The two interface names differ
   * by one letter, so check which accessor an edit is meant for.
   */
  private val eventDaoImpl: Lazy<Any> = lazy { EventDaoImpl(this) }

  /**
   * Passing this gives the DAO the database it runs its queries through. The initializer runs only
   * when value is first read, and that happens in parksDao(), after construction has finished, so
   * the DAO never sees a half-built NPSDatabase_Impl.
   */
  private val parksDao: Lazy<Any> = lazy { ParksDao_Impl(this) }

  private val statesDao2: Lazy<Any> = lazy { StatesDao_Impl(this) }

  /**
   * Read by activitiesDao(), which casts the value to ActivitiesDao. The field name is singular
   * and the accessor is plural, so a search for one name does not find the other.
   */
  private val activityDao: Lazy<Any> = lazy { ActivityDao(this) }

  private val topicsDao2: Lazy<Any> = lazy { TopicsDao2_Impl(this) }

  private val visitorCenterDao: Lazy<Any> = lazy { VisitorCenterDao(this) }

  /**
   * Read by campgroundsDao() and cast to CampgroundsDao. The class built here and the interface
   * named in that cast have to change together. The field's Any type means the build does not
   * check that they match.
   */
  private val campgroundDao: Lazy<Any> = lazy { CampgroundDao(this) }

  private val thingsToDoDao2: Lazy<Any> = lazy { ThingsToDoDao2(this) }

  /**
   * Read by parksOfflineStorageDao(). The field name has no s after park, while the accessor and
   * the ParksOfflineStorageDao interface do. The object is built once and shared by every caller
   * of that accessor.
   */
  private val parkOfflineStorageDaoImpl: Lazy<Any> = lazy { ParkOfflineStorageDaoImpl(this) }

  private val parkCacheDao: Lazy<Any> = lazy { ParkCacheDao(this) }

  private val mapCoordinatesDao: Lazy<Any> = lazy { MapCoordinatesDao_Impl(this) }

  /**
   * Read by toursDao() and cast to ToursDao, the same interface that
   * getRequiredTypeConverterClasses() lists for it.
   */
  private val tourDao: Lazy<Any> = lazy { TourDao(this) }

  private val placesDao2: Lazy<Any> = lazy { PlacesDao2(this) }

  private val trailDao: Lazy<Any> = lazy { TrailDao(this) }

  /**
   * Read by passportStampDao() and cast to PassportStampDao. The table these names point to in
   * createAllTables is PassportCenters, so the field, accessor, interface and table go by three
   * different words.
   */
  private val passportCenterDao: Lazy<Any> = lazy { PassportCenterDao(this) }

  private val featuredParkDao: Lazy<Any> = lazy { FeaturedParkDao(this) }

  private val typeAheadParksDao: Lazy<Any> = lazy { TypeAheadParksDao(this) }

  private val placeTypeAheadDao: Lazy<Any> = lazy { PlaceTypeAheadDao_Impl(this) }

  private val volunteerOpportunityDao: Lazy<Any> = lazy { VolunteerOpportunityDao(this) }

  /**
   * Read by amenitiesDao() and cast to AmenitiesDao. It is a separate Lazy and a separate object
   * from amenitiesCategoriesDao2, which backs amenitiesCategoriesDao().
   */
  private val amenityDao: Lazy<Any> = lazy { AmenityDao(this) }

  private val locationCategoryDaoImpl: Lazy<Any> = lazy { LocationCategoryDaoImpl(this) }

  private val favoritesDao: Lazy<Any> = lazy { FavoritesDao(this) }

  private val myListDao2: Lazy<Any> = lazy { MyListDao2(this) }

  private val myListParkDao2: Lazy<Any> = lazy { MyListParkDao2(this) }

  /**
   * Read by notificationsDao(). Like every field here, its initializer runs only on that
   * accessor's first call, so opening the database does not build this DAO.
   */
  private val notificationDaoImpl: Lazy<Any> = lazy { NotificationDaoImpl(this) }

  private val mapDownloadedSizeDao: Lazy<Any> = lazy { MapDownloadedSizeDao(this) }

  private val amenitiesCategoriesDao2: Lazy<Any> = lazy { AmenitiesCategoriesDao2(this) }

  private val entranceDao: Lazy<Any> = lazy { EntranceDao(this) }

  private val iemExhibitDao: Lazy<Any> = lazy { IemExhibitDao(this) }

  private val iemRoomExhibitDao: Lazy<Any> = lazy { IemRoomExhibitDao(this) }

  /**
   * Read by iemRoomsDao() and cast to IemRoomsDao. The class built here is IemRoomDao_Impl, while
   * its siblings iemExhibitDao and iemRoomExhibitDao build classes without the _Impl suffix.
   */
  private val iemRoomDao: Lazy<Any> = lazy { IemRoomDao_Impl(this) }

  private val arParkDataDao: Lazy<Any> = lazy { ArParkDataDao(this) }

  private val userListDaoImpl: Lazy<Any> = lazy { UserListDaoImpl(this) }

  /**
   * Read by autoToursDao() and cast to AutoToursDao. No accessor is named after the field.
   */
  private val syreToDao: Lazy<Any> = lazy { SyreToDao(this) }

  private val autoPodcastDaoImpl: Lazy<Any> = lazy { AutoPodcastDaoImpl(this) }

  /**
   * Holds VisitsDao_Impl and is read by visitsDao(). The field name ends in 2, the class in _Impl,
   * and the interface it is cast to is VisitsDao.
   */
  private val visitsDao2: Lazy<Any> = lazy { VisitsDao_Impl(this) }

  private val mediaItemDao2: Lazy<Any> = lazy { MediaItemDao2(this) }

  private val visitsMediaRelationDaoImpl: Lazy<Any> = lazy { VisitsMediaRelationDaoImpl(this) }

  /**
   * Read by webcamsDao() and cast to WebcamsDao. The field name is singular and the accessor is
   * plural.
   */
  private val webcamListingDao: Lazy<Any> = lazy { WebcamListingDao(this) }

  /**
   * Read by savedEventsDao(). The object is made on the first call and the same instance is
   * returned from then on.
   */
  private val savedEventsDao2: Lazy<Any> = lazy { SavedEventsDao2(this) }

  /**
   * value runs the initializer only the first time. Each later call returns the stored NewsDao2
   * and repeats the cast, which costs one type check but creates nothing new.
   */
  override fun newsDao(): NewsDao {
    return this.newsDao2.value as NewsDao
  }

  override fun notificationsDao(): NotificationsDao {
    // getRequiredTypeConverterClasses() registers NotificationDaoImpl under NotificationsDao, the same type this cast uses.
    return this.notificationDaoImpl.value as NotificationsDao
  }

  /**
   * Returns a new empty set, so Room is told that no AutoMigrationSpec class must be supplied.
   * Matching that, createAutoMigrations builds every Migration with no arguments and never reads
   * its autoMigrationSpecs map.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    return LinkedHashSet<KClass<out AutoMigrationSpec>>()
  }

  /**
   * The returned object carries the schema. createAllTables creates the tables, dropAllTables drops them, onOpen turns on foreign
   * keys and then calls internalInitInvalidationTracker, and onValidateSchema compares each table with the expected shape.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first hash string is the same literal that createAllTables writes into room_master_table. The integer
    // and both strings are passed to RoomOpenDelegate unchanged.
    val _destructed = object : RoomOpenDelegate(35, "664cc3ea765f139afcd6343aaa4b9339", "95af7a1db9d8d41b3a0e8a78a0601292") {
      // Every CREATE uses IF NOT EXISTS. Running createAllTables against a file that already holds some tables
      // keeps their rows and only adds the missing tables. A table that exists with a different
      // shape is left untouched, and the comparison in onValidateSchema then reports it.
      override fun createAllTables(connection: SQLiteConnection) {
        // The key is (id, isGlobalNews), so one news id can be stored twice, once for each
        // distinct isGlobalNews value. Writing id "a" with isGlobalNews "x" and then "y" gives two
        // rows. SQLite lets a primary-key column that is not an INTEGER PRIMARY KEY hold NULL
        // unless NOT NULL is written, so the NOT NULL on both key columns is what stops NULL keys.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `News` (`id` TEXT NOT NULL, `title` TEXT, `abstract` TEXT, `url` TEXT, `parkCode` TEXT, `releaseDate` TEXT, `image` TEXT, `parkFullName` TEXT, `cityName` TEXT, `stateCode` TEXT, `relatedOrganizations` TEXT, `isGlobalNews` TEXT NOT NULL, PRIMARY KEY(`id`, `isGlobalNews`))")
        // The key is (id, date, isGlobalEvents), so one event id can hold a row per date and per
        // isGlobalEvents value. An id stored for two dates, each with two isGlobalEvents values,
        // gives four rows. position and globalDate have DEFAULT 0 and DEFAULT '', so an INSERT
        // that leaves them out still meets NOT NULL. onValidateSchema expects those defaults as
        // the strings "0" and "''".
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Events` (`id` TEXT NOT NULL, `category` TEXT, `contactemailaddress` TEXT, `contactname` TEXT, `contacttelephonenumber` TEXT, `dateend` TEXT, `date` TEXT NOT NULL, `cancelleddatelist` TEXT, `dates` TEXT, `datestart` TEXT, `description` TEXT, `feeinfo` TEXT, `images` TEXT, `infourl` TEXT, `isallday` TEXT, `isfree` TEXT, `isrecurring` TEXT, `isregresrequired` TEXT, `latitude` TEXT, `location` TEXT, `longitude` TEXT, `organizationname` TEXT, `parkfullname` TEXT, `portalname` TEXT, `recurrencedateend` TEXT, `recurrencerule` TEXT, `regresinfo` TEXT, `regresurl` TEXT, `sitecode` TEXT, `sitetype` TEXT, `subjectname` TEXT, `tags` TEXT, `times` TEXT, `title` TEXT, `types` TEXT, `updateuser` TEXT, `datetimeupdated` TEXT, `createuser` TEXT, `imageidlist` TEXT, `timeinfo` TEXT, `categoryid` TEXT, `eventid` TEXT, `recurrencedatestart` TEXT, `datetimecreated` TEXT, `isGlobalEvents` TEXT NOT NULL, `parkCode` TEXT, `position` INTEGER NOT NULL DEFAULT 0, `globalDate` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`, `date`, `isGlobalEvents`))")
        // Keyed on id alone. parkCode is nullable and has neither a unique constraint nor an
        // index, so two rows may share a parkCode and a lookup by parkCode reads the whole table.
        // Every other column is nullable TEXT, so fields such as images, alerts or webcams are
        // each held as a single text value.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Parks` (`id` TEXT NOT NULL, `states` TEXT, `latLong` TEXT, `latitude` TEXT, `longitude` TEXT, `description` TEXT, `parkCode` TEXT, `designation` TEXT, `directionsInfo` TEXT, `directionsUrl` TEXT, `fullName` TEXT, `url` TEXT, `weatherInfo` TEXT, `name` TEXT, `images` TEXT, `addresses` TEXT, `contacts` TEXT, `entranceFees` TEXT, `entrancePasses` TEXT, `operatingHours` TEXT, `activities` TEXT, `topics` TEXT, `multimedia` TEXT, `visitorcenters` TEXT, `zendeNix` TEXT, `volunteerOpportunities` TEXT, `tours` TEXT, `thingsToDo` TEXT, `whatToSee` TEXT, `whereToStay` TEXT, `customTiles` TEXT, `parksPlaces` TEXT, `parksVisitorCenters` TEXT, `alerts` TEXT, `webcams` TEXT, PRIMARY KEY(`id`))")
        // Both columns are NOT NULL, so a row cannot be written without a name. stateCode alone is
        // the key, so a second row with the same code is a primary-key conflict, and the outcome
        // depends on the conflict rule of the insert that writes it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `States` (`stateCode` TEXT NOT NULL, `stateName` TEXT NOT NULL, PRIMARY KEY(`stateCode`))")
        // icon is a nullable INTEGER, so a row saved without an icon reads back as SQL NULL, not
        // 0.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Activities` (`id` TEXT NOT NULL, `name` TEXT, `icon` INTEGER, PRIMARY KEY(`id`))")
        // Only an id and a nullable name. A topic stored under an existing id is a key conflict,
        // not a second row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Topics` (`id` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`id`))")
        // The key is (id, parkCode), so one visitor-center id can be stored once per park code.
        // Deleting or replacing rows for one park code leaves another park code's row with the
        // same id untouched. openClosedStatus and todaysHours are plain TEXT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `VisitorCenters` (`id` TEXT NOT NULL, `latitude` TEXT, `longitude` TEXT, `latLong` TEXT, `directionsInfo` TEXT, `directionsUrl` TEXT, `url` TEXT, `name` TEXT, `operatingHours` TEXT, `contacts` TEXT, `description` TEXT, `images` TEXT, `parkCode` TEXT NOT NULL, `addresses` TEXT, `isPassportStampLocation` TEXT, `passportStampLocationDescription` TEXT, `passportStampImages` TEXT, `amenities` TEXT, `audioDescription` TEXT, `relatedParkCode` TEXT, `multimedia` TEXT, `openClosedStatus` TEXT, `todaysHours` TEXT, PRIMARY KEY(`id`, `parkCode`))")
        // Same keying as VisitorCenters: (id, parkCode), with parkCode NOT NULL.
        // reservationsSitesFirstCome and reservationsSitesReservable are TEXT, so comparing them
        // in SQL compares text: '10' sorts before '9'.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Campgrounds` (`id` TEXT NOT NULL, `contacts` TEXT, `regulationsUrl` TEXT, `weatherOverview` TEXT, `campsites` TEXT, `accessibility` TEXT, `latitude` TEXT, `longitude` TEXT, `latLong` TEXT, `directionsOverview` TEXT, `directionsUrl` TEXT, `reservationsUrl` TEXT, `fees` TEXT, `reservationsSitesFirstCome` TEXT, `name` TEXT, `regulationsOverview` TEXT, `operatingHours` TEXT, `description` TEXT, `images` TEXT, `reservationsSitesReservable` TEXT, `parkCode` TEXT NOT NULL, `amenities` TEXT, `addresses` TEXT, `reservationsDescription` TEXT, `url` TEXT, `isPassportStampLocation` TEXT, `passportStampLocationDescription` TEXT, `passportStampImages` TEXT, `audioDescription` TEXT, `relatedParkCode` TEXT, `multimedia` TEXT, `openClosedStatus` TEXT, `todaysHours` TEXT, PRIMARY KEY(`id`, `parkCode`))")
        // parkCode is the last column but the second part of the key (id, parkCode). The key
        // position 2 that onValidateSchema expects for it comes from the PRIMARY KEY clause, not
        // from the column order.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ThingsToDo` (`id` TEXT NOT NULL, `latitude` TEXT, `longitude` TEXT, `location` TEXT, `seasonDescription` TEXT, `accessibilityInformation` TEXT, `relatedParks` TEXT, `isReservationRequired` TEXT, `ageDescription` TEXT, `url` TEXT, `petsDescription` TEXT, `timeOfDayDescription` TEXT, `images` TEXT, `feeDescription` TEXT, `age` TEXT, `relatedOrganizations` TEXT, `arePetsPermittedWithRestrictions` TEXT, `activities` TEXT, `activityDescription` TEXT, `locationDescription` TEXT, `doFeesApply` TEXT, `longDescription` TEXT, `reservationDescription` TEXT, `season` TEXT, `topics` TEXT, `durationDescription` TEXT, `arePetsPermitted` TEXT, `timeOfDay` TEXT, `title` TEXT, `shortDescription` TEXT, `duration` TEXT, `tags` TEXT, `parkCode` TEXT NOT NULL, PRIMARY KEY(`id`, `parkCode`))")
        // One row per parkCode, made of INTEGER NOT NULL flags. The four columns with DEFAULT 0
        // can be added to an existing table with ALTER TABLE ADD COLUMN, which SQLite accepts for
        // a NOT NULL column only when a non-null default is given. Existing rows then read 0 for
        // them. lastUpdatedTime is nullable TEXT, so a row can exist before any time is recorded.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ParkOfflineStorage` (`parkCode` TEXT NOT NULL, `parkImagesStored` INTEGER NOT NULL, `mapStored` INTEGER NOT NULL, `thingsToDoStored` INTEGER NOT NULL, `visitorCenterStored` INTEGER NOT NULL, `placesStored` INTEGER NOT NULL, `campGroundsStored` INTEGER NOT NULL, `parkNewsStored` INTEGER NOT NULL, `parkEventsStored` INTEGER NOT NULL, `zendeNixStored` INTEGER NOT NULL, `toursFirstListingStored` INTEGER NOT NULL, `toursSecondListingStored` INTEGER NOT NULL, `volunteerOpportunitiesStored` INTEGER NOT NULL, `locationCategoriesStored` INTEGER NOT NULL, `amenitiesStored` INTEGER NOT NULL, `arImageAssetsStored` INTEGER NOT NULL DEFAULT 0, `syreToImagesStored` INTEGER NOT NULL DEFAULT 0, `autoToursAudioStored` INTEGER NOT NULL DEFAULT 0, `roadClosuresStored` INTEGER NOT NULL DEFAULT 0, `lastUpdatedTime` TEXT, PRIMARY KEY(`parkCode`))")
        // ordinal is a nullable INTEGER. In an ascending ORDER BY ordinal, SQLite puts NULL rows
        // before all numbered rows, so the values 1, NULL, 2 come out as NULL, 1, 2. Key is (id,
        // parkCode).
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Tours` (`id` TEXT NOT NULL, `topics` TEXT, `description` TEXT, `images` TEXT, `durationMax` TEXT, `durationMin` TEXT, `durationUnit` TEXT, `activities` TEXT, `title` TEXT, `latitude` TEXT, `longitude` TEXT, `park` TEXT, `stops` TEXT, `type` TEXT, `ordinal` INTEGER, `parkCode` TEXT NOT NULL, PRIMARY KEY(`id`, `parkCode`))")
        // Key is (id, parkCode). isMapPinHidden, isOpenToPublic and isManagedByNps are TEXT, not
        // INTEGER, so a filter on them must compare against the stored text, not against 0 or 1.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Places` (`id` TEXT NOT NULL, `latitude` TEXT, `longitude` TEXT, `latLong` TEXT, `relatedOrganizations` TEXT, `audioDescription` TEXT, `relatedParks` TEXT, `managedByUrl` TEXT, `url` TEXT, `isOpenToPublic` TEXT, `npmapId` TEXT, `isManagedByNps` TEXT, `images` TEXT, `amenities` TEXT, `listingDescription` TEXT, `managedByOrg` TEXT, `title` TEXT, `quickFacts` TEXT, `tags` TEXT, `bodyText` TEXT, `isPassportStampLocation` TEXT, `passportStampLocationDescription` TEXT, `passportStampImages` TEXT, `parkCode` TEXT NOT NULL, `isMapPinHidden` TEXT, `relatedParkCode` TEXT, `multimedia` TEXT, `visibleData` TEXT, PRIMARY KEY(`id`, `parkCode`))")
        // publishStatus is a nullable INTEGER. A condition such as publishStatus = 1 skips rows
        // where it is NULL, because NULL = 1 is not true in SQL. Key is (id, parkCode).
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Trails` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `icon` TEXT, `code` TEXT, `color` TEXT, `trailInfo` TEXT, `geometry` TEXT, `relatedSites` TEXT, `relatedTrails` TEXT, `images` TEXT, `amenities` TEXT, `publishStatus` INTEGER, `parkCode` TEXT NOT NULL, PRIMARY KEY(`id`, `parkCode`))")
        // Key is (id, parkCode). The three *Details columns are nullable TEXT, so one row can
        // carry any mix of them or none.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PassportCenters` (`id` TEXT NOT NULL, `label` TEXT, `type` TEXT, `parks` TEXT, `visitorCenterDetails` TEXT, `placesDetails` TEXT, `campgroundDetails` TEXT, `parkCode` TEXT NOT NULL, PRIMARY KEY(`id`, `parkCode`))")
        // One row per parkCode. Writing a park that is already present is a key conflict, not a
        // second row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `FeaturedParks` (`parkCode` TEXT NOT NULL, `description` TEXT, PRIMARY KEY(`parkCode`))")
        // The only column is also the key, so each distinct name is stored at most once. Inserting
        // a name already present is a key conflict, not a new row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TypeAheadParks` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))")
        // One row per parkCode holds all of that park's entries in the single placesList TEXT
        // value. Changing one entry therefore means rewriting the whole value for that park.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TypeAheadPlaces` (`placesList` TEXT, `parkCode` TEXT NOT NULL, PRIMARY KEY(`parkCode`))")
        // Keyed on id only, with no parkCode column, so rows are not split per park the way the
        // (id, parkCode) tables are.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `VolunteerOpportunities` (`id` TEXT NOT NULL, `attributes` TEXT, `name` TEXT, `siteR` TEXT, `communityLinkC` TEXT, `activitiesC` TEXT, `shortDescriptionC` TEXT, `suitabilityC` TEXT, `cityC` TEXT, `stateProvinceC` TEXT, `endDateC` TEXT, `startDateC` TEXT, `difficultyLevelC` TEXT, PRIMARY KEY(`id`))")
        // The key is id alone and parkCode is nullable and outside the key, so the same category
        // id fetched for two parks cannot take two rows; the insert's conflict rule decides what
        // the second write does. isSubcategoryOnly is INTEGER NOT NULL with no default, so every
        // insert must set it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LocationCategory` (`id` TEXT NOT NULL, `assets` TEXT, `description` TEXT, `images` TEXT, `title` TEXT, `park` TEXT, `isSubcategoryOnly` INTEGER NOT NULL, `parkCode` TEXT, PRIMARY KEY(`id`))")
        // amenityId is INTEGER PRIMARY KEY AUTOINCREMENT. Inserting NULL or leaving it out takes
        // one more than the largest id this table has ever used, even if that row was deleted, so
        // ids are not reused. id is plain nullable TEXT with no uniqueness, so the same id can
        // appear in many rows, for example under different parkCode values.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Amenities` (`amenityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `categories` TEXT, `name` TEXT, `parks` TEXT, `parkCode` TEXT)")
        // id is generated. favoriteId, parkCode and fullName are NOT NULL but not unique, so the
        // schema does not stop two rows from having the same favoriteId.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `favoriteId` TEXT NOT NULL, `parkCode` TEXT NOT NULL, `fullName` TEXT NOT NULL, `campgrounds` TEXT, `thingsToDo` TEXT, `visitorCenters` TEXT, `places` TEXT, `tours` TEXT)")
        // id is generated. ordinal and parkCount are nullable INTEGERs, so a list row can exist
        // with neither set.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MyList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ordinal` INTEGER, `myListTitle` TEXT, `parkCount` INTEGER, `sortType` TEXT)")
        // myListId is a nullable INTEGER with no FOREIGN KEY. Deleting a MyList row therefore
        // leaves its MyListParks rows in place, and a myListId can name a list that no longer
        // exists; the database does not remove or reject them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MyListParks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `myListId` INTEGER, `ordinal` INTEGER, `parkCode` TEXT, `parksDataResponse` TEXT)")
        // One row per parkCode. The three *NotificationsOn columns are INTEGER NOT NULL with no
        // default, so each insert must set all three. The three *UpdatedTime columns may stay
        // NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Notifications` (`parkCode` TEXT NOT NULL, `alertsNotificationsOn` INTEGER NOT NULL, `newsNotificationsOn` INTEGER NOT NULL, `eventsNotificationsOn` INTEGER NOT NULL, `alertsUpdatedTime` TEXT, `newsUpdatedTime` TEXT, `eventsUpdatedTime` TEXT, PRIMARY KEY(`parkCode`))")
        // One row per parkCode, with all coordinates in the single nullable coordinates TEXT
        // value.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MapCoordinates` (`parkCode` TEXT NOT NULL, `coordinates` TEXT, PRIMARY KEY(`parkCode`))")
        // mapSize is REAL NOT NULL, an 8-byte floating value in SQLite, so a stored size keeps its
        // fraction. One row per parkCode.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MapDownloadedSize` (`parkCode` TEXT NOT NULL, `mapSize` REAL NOT NULL, PRIMARY KEY(`parkCode`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AmenitiesCategories` (`id` TEXT NOT NULL, `categories` TEXT, `name` TEXT, PRIMARY KEY(`id`))")
        // reservationList and passList are NOT NULL TEXT without defaults, so an empty list must
        // still be written as some non-null text. isParkingFeePossible is the only column with a
        // default, 0, and onValidateSchema expects it as "0".
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ParkEntrances` (`parkCode` TEXT NOT NULL, `isPassRequired` INTEGER NOT NULL, `isInteragencyPassAccepted` INTEGER NOT NULL, `dollarsAtWorkUrl` TEXT, `passPurchaseUrl` TEXT, `parkingDetailsUrl` TEXT, `reservationList` TEXT NOT NULL, `passList` TEXT NOT NULL, `description` TEXT, `isParkingFeePossible` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`parkCode`))")
        // Key is (id, parkCode). title is NOT NULL, while summary and description may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `IemExhibits` (`id` TEXT NOT NULL, `parkCode` TEXT NOT NULL, `title` TEXT NOT NULL, `summary` TEXT, `description` TEXT, PRIMARY KEY(`id`, `parkCode`))")
        // id is generated. roomId is plain TEXT with no FOREIGN KEY to IemRooms, so a room-exhibit
        // row can be written before its room or kept after the room is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `IemRoomExhibits` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `roomId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `parkCode` TEXT NOT NULL)")
        // Key is (roomId, parkCode). exhibitId is NOT NULL but is not a FOREIGN KEY to
        // IemExhibits. hasItems is INTEGER NOT NULL, and the three beacon columns are nullable
        // TEXT, so a room may carry none of them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `IemRooms` (`roomId` TEXT NOT NULL, `parkCode` TEXT NOT NULL, `exhibitId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `hasItems` INTEGER NOT NULL, `beaconMajor` TEXT, `beaconMinor` TEXT, `beaconUuid` TEXT, PRIMARY KEY(`roomId`, `parkCode`))")
        // One row per parkCode. sites is NOT NULL and coverUrl may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ArParkData` (`parkCode` TEXT NOT NULL, `coverUrl` TEXT, `sites` TEXT NOT NULL, PRIMARY KEY(`parkCode`))")
        // order is an SQL keyword, so every statement that names this column must quote it, as
        // this CREATE does with backticks; an unquoted ORDER BY order does not parse. id is the
        // last column yet is the AUTOINCREMENT key, so the expected shape gives it key position 1.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `UserList` (`name` TEXT NOT NULL, `order` INTEGER NOT NULL, `type` TEXT NOT NULL, `sorting` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // userListId is INTEGER NOT NULL with no FOREIGN KEY, so deleting a UserList row leaves
        // its entries, and foreign_keys = ON in onOpen does not change that. As in UserList, order
        // must be quoted in any SQL. note is NOT NULL, so an entry without a note still needs some
        // text.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `UserEntry` (`itemId` TEXT NOT NULL, `itemType` TEXT NOT NULL, `itemName` TEXT, `itemLat` REAL, `itemLong` REAL, `order` INTEGER NOT NULL, `parkCode` TEXT NOT NULL, `note` TEXT NOT NULL, `userListId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // lastModifiedTimestamp is INTEGER NOT NULL, unlike the TEXT last_modified_timestamp
        // columns in SyreToPreview, SyreToInfo and AutoPodcastEntity, so comparisons on it are
        // numeric. The four flags with DEFAULT 0 read 0 on rows that never set them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ParkCacheEntity` (`parkCode` TEXT NOT NULL, `lastModifiedTimestamp` INTEGER NOT NULL, `placesStored` INTEGER NOT NULL, `campgroundsStored` INTEGER NOT NULL, `thingsToDoStored` INTEGER NOT NULL, `visitorCentersStored` INTEGER NOT NULL, `locationCategoriesStored` INTEGER NOT NULL, `amenitiesStored` INTEGER NOT NULL, `parkStored` INTEGER NOT NULL, `passportStampStored` INTEGER NOT NULL, `tourStored` INTEGER NOT NULL, `volunteerOpportunitiesStored` INTEGER NOT NULL, `entranceStored` INTEGER NOT NULL, `webcamStored` INTEGER NOT NULL DEFAULT 0, `eventsStored` INTEGER NOT NULL DEFAULT 0, `gftsStored` INTEGER NOT NULL DEFAULT 0, `trailsStored` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`parkCode`))")
        // id is a TEXT key and the parent of VisitsMediaRelationEntry.visitsId. That foreign key
        // says ON UPDATE CASCADE, so changing a VisitsEntry id rewrites visitsId in every linked
        // relation row. Deleting the VisitsEntry row sets those visitsId values to NULL and leaves
        // the relation rows in place.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `VisitsEntry` (`parkCode` TEXT NOT NULL, `year` INTEGER, `startDate` INTEGER, `endDate` INTEGER, `pinOrder` INTEGER NOT NULL, `hasManualDates` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // referenceUri is the key and the parent of VisitsMediaRelationEntry.mediaId. Deleting a
        // media row deletes every relation row that points at it (ON DELETE CASCADE). Changing a
        // referenceUri that is still referenced is NO ACTION, so the change fails while any
        // relation row holds the old value.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MediaItemEntry` (`referenceUri` TEXT NOT NULL, `date` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `parkCode` TEXT NOT NULL, PRIMARY KEY(`referenceUri`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `VisitsMediaRelationEntry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mediaId` TEXT NOT NULL, `visitsId` TEXT, `isManual` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `cover` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, FOREIGN KEY(`mediaId`) REFERENCES `MediaItemEntry`(`referenceUri`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`visitsId`) REFERENCES `VisitsEntry`(`id`) ON UPDATE CASCADE ON DELETE SET NULL )")
        // These single-column indexes let SQLite find child rows by mediaId or by visitsId when a
        // parent row is deleted or updated. Without them, each cascade or SET NULL would scan the
        // whole relation table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_VisitsMediaRelationEntry_mediaId` ON `VisitsMediaRelationEntry` (`mediaId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_VisitsMediaRelationEntry_visitsId` ON `VisitsMediaRelationEntry` (`visitsId`)")
        // Unique on (mediaId, visitsId), so a media item links to a given visit at most once.
        // SQLite treats NULLs as distinct in a unique index, so many rows may share a mediaId with
        // visitsId NULL. Deleting two visits that both held media m can leave two (m, NULL) rows
        // without a uniqueness error.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_VisitsMediaRelationEntry_mediaId_visitsId` ON `VisitsMediaRelationEntry` (`mediaId`, `visitsId`)")
        // Column names are snake_case here, and queries must use them as written. latitude and
        // longitude are REAL, while Parks, Tours and most other tables keep them as TEXT. No
        // FOREIGN KEY ties this table to SyreToInfo, so preview rows stay when SyreToInfo rows are
        // deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SyreToPreview` (`id` TEXT NOT NULL, `last_modified_timestamp` TEXT NOT NULL, `duration_max` TEXT, `duration_min` TEXT, `duration_unit` TEXT, `latitude` REAL, `longitude` REAL, `park_code` TEXT, `park_name` TEXT, `stop_count` INTEGER, `title` TEXT, `type` TEXT, PRIMARY KEY(`id`))")
        // Most columns are NOT NULL without defaults. Every insert must supply
        // last_modified_timestamp, title, description, type, the three duration values, code,
        // full_name, image_url and audio_url. Only states, designation, url and name may be NULL.
        // id is the parent key of SyreToStops.tour_id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SyreToInfo` (`id` TEXT NOT NULL, `last_modified_timestamp` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `type` TEXT NOT NULL, `duration_min` TEXT NOT NULL, `duration_max` TEXT NOT NULL, `duration_unit` TEXT NOT NULL, `code` TEXT NOT NULL, `full_name` TEXT NOT NULL, `states` TEXT, `designation` TEXT, `url` TEXT, `name` TEXT, `image_url` TEXT NOT NULL, `audio_url` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Deleting an SyreToInfo row removes all its stops through ON DELETE CASCADE. While
        // foreign keys are on, a stop cannot be inserted before its tour row exists. ordinal is
        // TEXT NOT NULL, so ORDER BY ordinal compares strings: "10" sorts before "2".
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SyreToStops` (`id` TEXT NOT NULL, `tour_id` TEXT NOT NULL, `significance` TEXT NOT NULL, `asset_id` TEXT, `asset_name` TEXT NOT NULL, `asset_type` TEXT NOT NULL, `ordinal` TEXT NOT NULL, `directions_to_next_stop` TEXT NOT NULL, `audio_transcript` TEXT, `audio_file_url` TEXT, `direction_image_url` TEXT, `direction_audio_url` TEXT, `autoplay_location_latitude` REAL, `autoplay_location_longitude` REAL, `autoplay_radius` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`tour_id`) REFERENCES `SyreToInfo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // This index lets the cascade from SyreToInfo, and queries for one tour's stops, look
        // rows up by tour_id.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_SyreToStops_tour_id` ON `SyreToStops` (`tour_id`)")
        // relatedParks is NOT NULL, while title, description and the cover and RSS columns may be
        // NULL. id is the parent key of AutoPodcastEpisodeEntity.podcast_id but not of
        // AutoFeaturedEpisodeEntity.podcast_id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AutoPodcastEntity` (`id` TEXT NOT NULL, `last_modified_timestamp` TEXT NOT NULL, `title` TEXT, `description` TEXT, `relatedParks` TEXT NOT NULL, `cover_alt_text` TEXT, `cover_url` TEXT, `link_rss` TEXT, PRIMARY KEY(`id`))")
        // Episodes get a generated INTEGER id, so saving the same episode twice gives two rows
        // unless the writer checks first. With foreign keys on, podcast_id must already exist in
        // AutoPodcastEntity. Deleting the podcast deletes its episodes, and changing the podcast
        // id is NO ACTION, so it fails while episodes still point at it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AutoPodcastEpisodeEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `podcast_id` TEXT NOT NULL, `saved_timestamp` INTEGER NOT NULL, `title` TEXT, `author` TEXT, `summary` TEXT, `season` INTEGER, `episode` INTEGER, `pubDate` TEXT, `podcast_title` TEXT, `image_url` TEXT, `audio_url` TEXT NOT NULL, FOREIGN KEY(`podcast_id`) REFERENCES `AutoPodcastEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Indexes podcast_id so the cascade from AutoPodcastEntity, and any query for one
        // podcast's episodes, finds rows without a full scan.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_AutoPodcastEpisodeEntity_podcast_id` ON `AutoPodcastEpisodeEntity` (`podcast_id`)")
        // podcast_id has no FOREIGN KEY here. A featured row may name a podcast that is not
        // stored, and deleting an AutoPodcastEntity row does not remove it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AutoFeaturedEpisodeEntity` (`id` TEXT NOT NULL, `podcast_id` TEXT NOT NULL, `title` TEXT, `image_url` TEXT, `imageAltText` TEXT, PRIMARY KEY(`id`))")
        // isStreaming is a nullable INTEGER, so a row can hold 1, 0 or NULL. latitude, longitude
        // and aspectRatio are REAL. relatedParks and relatedParkCodes are separate TEXT columns.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `WebcamListings` (`id` TEXT NOT NULL, `description` TEXT, `images` TEXT, `isStreaming` INTEGER, `latitude` REAL, `longitude` REAL, `relatedParks` TEXT, `status` TEXT, `statusMessage` TEXT, `tags` TEXT, `title` TEXT, `url` TEXT, `aspectRatio` REAL, `webcamUrl` TEXT, `relatedParkCodes` TEXT, PRIMARY KEY(`id`))")
        // Keyed on id alone, so one saved event id holds one date. In Events the same id may
        // appear under several dates, so saving one event for a second date is a key conflict with
        // the first row here.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SavedEvents` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // dropAllTables drops every entity table but never this one. The stored hash survives a drop and is
        // overwritten by the INSERT below when createAllTables rebuilds the tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps room_master_table at one row for that id, however
        // many times this runs. The hash literal is the same string as the first hash passed to
        // RoomOpenDelegate in createOpenDelegate. Editing one without the other leaves them different.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '664cc3ea765f139afcd6343aaa4b9339')")
      }

      override fun dropAllTables(connection: SQLiteConnection) {
        // Every statement uses IF EXISTS, so a partial or empty schema drops without error.
        // MediaItemEntry, VisitsEntry, SyreToInfo and AutoPodcastEntity are dropped before the
        // tables that reference them. With foreign keys on, SQLite empties a table before dropping
        // it, and the child rows are then deleted or set to NULL by their ON DELETE rules instead
        // of blocking the drop. A child table that restricts deletes would need to be dropped
        // before its parent.
        connection.execSQL("DROP TABLE IF EXISTS `News`")
        connection.execSQL("DROP TABLE IF EXISTS `Events`")
        connection.execSQL("DROP TABLE IF EXISTS `Parks`")
        connection.execSQL("DROP TABLE IF EXISTS `States`")
        connection.execSQL("DROP TABLE IF EXISTS `Activities`")
        connection.execSQL("DROP TABLE IF EXISTS `Topics`")
        connection.execSQL("DROP TABLE IF EXISTS `VisitorCenters`")
        connection.execSQL("DROP TABLE IF EXISTS `Campgrounds`")
        connection.execSQL("DROP TABLE IF EXISTS `ThingsToDo`")
        connection.execSQL("DROP TABLE IF EXISTS `ParkOfflineStorage`")
        connection.execSQL("DROP TABLE IF EXISTS `Tours`")
        connection.execSQL("DROP TABLE IF EXISTS `Places`")
        connection.execSQL("DROP TABLE IF EXISTS `Trails`")
        connection.execSQL("DROP TABLE IF EXISTS `PassportCenters`")
        connection.execSQL("DROP TABLE IF EXISTS `FeaturedParks`")
        connection.execSQL("DROP TABLE IF EXISTS `TypeAheadParks`")
        connection.execSQL("DROP TABLE IF EXISTS `TypeAheadPlaces`")
        connection.execSQL("DROP TABLE IF EXISTS `VolunteerOpportunities`")
        connection.execSQL("DROP TABLE IF EXISTS `LocationCategory`")
        connection.execSQL("DROP TABLE IF EXISTS `Amenities`")
        connection.execSQL("DROP TABLE IF EXISTS `Favorites`")
        connection.execSQL("DROP TABLE IF EXISTS `MyList`")
        connection.execSQL("DROP TABLE IF EXISTS `MyListParks`")
        connection.execSQL("DROP TABLE IF EXISTS `Notifications`")
        connection.execSQL("DROP TABLE IF EXISTS `MapCoordinates`")
        connection.execSQL("DROP TABLE IF EXISTS `MapDownloadedSize`")
        connection.execSQL("DROP TABLE IF EXISTS `AmenitiesCategories`")
        connection.execSQL("DROP TABLE IF EXISTS `ParkEntrances`")
        connection.execSQL("DROP TABLE IF EXISTS `IemExhibits`")
        connection.execSQL("DROP TABLE IF EXISTS `IemRoomExhibits`")
        connection.execSQL("DROP TABLE IF EXISTS `IemRooms`")
        connection.execSQL("DROP TABLE IF EXISTS `ArParkData`")
        connection.execSQL("DROP TABLE IF EXISTS `UserList`")
        connection.execSQL("DROP TABLE IF EXISTS `UserEntry`")
        connection.execSQL("DROP TABLE IF EXISTS `ParkCacheEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `VisitsEntry`")
        connection.execSQL("DROP TABLE IF EXISTS `MediaItemEntry`")
        connection.execSQL("DROP TABLE IF EXISTS `VisitsMediaRelationEntry`")
        connection.execSQL("DROP TABLE IF EXISTS `SyreToPreview`")
        connection.execSQL("DROP TABLE IF EXISTS `SyreToInfo`")
        connection.execSQL("DROP TABLE IF EXISTS `SyreToStops`")
        connection.execSQL("DROP TABLE IF EXISTS `AutoPodcastEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `AutoPodcastEpisodeEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `AutoFeaturedEpisodeEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `WebcamListings`")
        connection.execSQL("DROP TABLE IF EXISTS `SavedEvents`")
      }

      // Left empty. All tables, indexes and the master row come from createAllTables and nothing
      // is seeded here, so a new file starts with every entity table empty.
      override fun onCreate(connection: SQLiteConnection) {
      }

      override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        this@NPSDatabase_Impl.internalInitInvalidationTracker(connection)
      }

      // Left empty, so nothing extra runs after the Migration steps from createAutoMigrations have
      // been applied.
      override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // dropFtsSyncTriggers removes Room's full-text-search sync triggers before any Migration
      // step runs, so migrations run without those triggers present. No statement in
      // createAllTables creates an FTS table.
      override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // This builds the expected shape of each table from literals and compares it with what
      // reader.read returns for that table name. Tables are checked in the same order as the CREATE
      // statements in createAllTables. The first mismatch returns at once, so only one table is reported per run
      // even when several differ. room_master_table is never compared. These literals, the CREATE
      // statements, the DROP list in dropAllTables and the names in createInvalidationTracker must all change together.
      override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Each put builds Column(name, type, notNull, primaryKeyPosition, defaultValue, 1).
        // primaryKeyPosition is 0 for a column outside the key, and otherwise its 1-based place in
        // PRIMARY KEY(...). For News, id is 1 and isGlobalNews is 2, as in PRIMARY KEY(`id`,
        // `isGlobalNews`). Reordering the key in the CREATE without changing these numbers makes
        // the check fail.
        val `_columnsnews` = LinkedHashMap<String, Column>()
        `_columnsnews`.put("id", Column("id", "TEXT", true, 1, null, 1))
        `_columnsnews`.put("title", Column("title", "TEXT", false, 0, null, 1))
        `_columnsnews`.put("abstract", Column("abstract", "TEXT", false, 0, null, 1))
        `_columnsnews`.put("url", Column("url", "TEXT", false, 0, null, 1))
        `_columnsnews`.put("parkCode", Column("parkCode", "TEXT", false, 0, null, 1))
        `_columnsnews`.put("releaseDate", Column("releaseDate", "TEXT", false, 0, null, 1))
        `_columnsnews`.put("image", Column("image", "TEXT", false, 0, null, 1))
        `_columnsnews`.put("parkFullName", Column("parkFullName", "TEXT", false, 0, null, 1))
        `_columnsnews`.put("cityName", Column("cityName", "TEXT", false, 0, null, 1))
        `_columnsnews`.put("stateCode", Column("stateCode", "TEXT", false, 0, null, 1))
        `_columnsnews`.put("relatedOrganizations", Column("relatedOrganizations", "TEXT", false, 0, null, 1))
        `_columnsnews`.put("isGlobalNews", Column("isGlobalNews", "TEXT", true, 2, null, 1))
        // Both sets stay empty, so the expected shape has no foreign keys and no indexes. A live
        // News table that had gained a foreign key or a created index would no longer compare
        // equal.
        val `_foreignKeysnews` = LinkedHashSet<ForeignKey>()
        val `_indicesnews` = LinkedHashSet<Index>()
        val `_infonews` = TableInfo("News", `_columnsnews`, `_foreignKeysnews`, `_indicesnews`)
        // reader is TableInfo.Companion. It is bound once here and reused by every later block.
        // read queries the live table's columns, foreign keys and indexes through this connection.
        val reader = TableInfo.Companion
        val `_existingnews` = reader.read(connection, "News")
        // equals compares the two TableInfo values, so a change in any column's type, NOT NULL,
        // key position or default makes the live table fail. On failure the method returns at
        // once, and every table after this one goes unchecked in that run.
        if (!`_infonews`.equals(`_existingnews`)) {
          // The message prints the expected shape and the found shape one after the other. The
          // class name in parentheses is part of the text only and plays no part in the check.
          return RoomOpenDelegate.ValidationResult(false, ("News(gov.fendabex.mobileapp.park.data.response.news.NewsDataResponse).\n"
              + " Expected:\n" + `_infonews` + "\n" + " Found:\n" + `_existingnews`))
        }
        // date has key position 2 and isGlobalEvents has 3, because the CREATE's key is (id, date,
        // isGlobalEvents), although date is the 7th column and isGlobalEvents the 45th.
        val `_columnsevents` = LinkedHashMap<String, Column>()
        `_columnsevents`.put("id", Column("id", "TEXT", true, 1, null, 1))
        `_columnsevents`.put("category", Column("category", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("contactemailaddress", Column("contactemailaddress", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("contactname", Column("contactname", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("contacttelephonenumber", Column("contacttelephonenumber", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("dateend", Column("dateend", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("date", Column("date", "TEXT", true, 2, null, 1))
        `_columnsevents`.put("cancelleddatelist", Column("cancelleddatelist", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("dates", Column("dates", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("datestart", Column("datestart", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("description", Column("description", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("feeinfo", Column("feeinfo", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("images", Column("images", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("infourl", Column("infourl", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("isallday", Column("isallday", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("isfree", Column("isfree", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("isrecurring", Column("isrecurring", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("isregresrequired", Column("isregresrequired", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("latitude", Column("latitude", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("location", Column("location", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("longitude", Column("longitude", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("organizationname", Column("organizationname", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("parkfullname", Column("parkfullname", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("portalname", Column("portalname", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("recurrencedateend", Column("recurrencedateend", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("recurrencerule", Column("recurrencerule", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("regresinfo", Column("regresinfo", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("regresurl", Column("regresurl", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("sitecode", Column("sitecode", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("sitetype", Column("sitetype", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("subjectname", Column("subjectname", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("tags", Column("tags", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("times", Column("times", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("title", Column("title", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("types", Column("types", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("updateuser", Column("updateuser", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("datetimeupdated", Column("datetimeupdated", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("createuser", Column("createuser", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("imageidlist", Column("imageidlist", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("timeinfo", Column("timeinfo", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("categoryid", Column("categoryid", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("eventid", Column("eventid", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("recurrencedatestart", Column("recurrencedatestart", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("datetimecreated", Column("datetimecreated", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("isGlobalEvents", Column("isGlobalEvents", "TEXT", true, 3, null, 1))
        `_columnsevents`.put("parkCode", Column("parkCode", "TEXT", false, 0, null, 1))
        // The default is stored as SQL text: DEFAULT 0 in the CREATE becomes the string "0" here,
        // and the two must match.
        `_columnsevents`.put("position", Column("position", "INTEGER", true, 0, "0", 1))
        // The empty-string default keeps its SQL quotes, "''", while position's default is the
        // bare "0". Writing "" here would not describe DEFAULT ''.
        `_columnsevents`.put("globalDate", Column("globalDate", "TEXT", true, 0, "''", 1))
        val `_foreignKeysevents` = LinkedHashSet<ForeignKey>()
        val `_indicesevents` = LinkedHashSet<Index>()
        val `_infoevents` = TableInfo("Events", `_columnsevents`, `_foreignKeysevents`, `_indicesevents`)
        val `_existingevents` = reader.read(connection, "Events")
        if (!`_infoevents`.equals(`_existingevents`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("Events(gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse).\n" + " Expected:\n" + `_infoevents` + "\n" + " Found:\n" + `_existingevents`))
        }
        // Only id has a key position, 1. parkCode is expected nullable and outside the key, as in
        // the CREATE.
        val `_columnsparks` = LinkedHashMap<String, Column>()
        `_columnsparks`.put("id", Column("id", "TEXT", true, 1, null, 1))
        `_columnsparks`.put("states", Column("states", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("latLong", Column("latLong", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("latitude", Column("latitude", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("longitude", Column("longitude", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("description", Column("description", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("parkCode", Column("parkCode", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("designation", Column("designation", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("directionsInfo", Column("directionsInfo", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("directionsUrl", Column("directionsUrl", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("fullName", Column("fullName", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("url", Column("url", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("weatherInfo", Column("weatherInfo", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("name", Column("name", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("images", Column("images", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("addresses", Column("addresses", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("contacts", Column("contacts", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("entranceFees", Column("entranceFees", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("entrancePasses", Column("entrancePasses", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("operatingHours", Column("operatingHours", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("activities", Column("activities", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("topics", Column("topics", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("multimedia", Column("multimedia", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("visitorcenters", Column("visitorcenters", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("zendeNix", Column("zendeNix", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("volunteerOpportunities", Column("volunteerOpportunities", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("tours", Column("tours", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("thingsToDo", Column("thingsToDo", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("whatToSee", Column("whatToSee", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("whereToStay", Column("whereToStay", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("customTiles", Column("customTiles", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("parksPlaces", Column("parksPlaces", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("parksVisitorCenters", Column("parksVisitorCenters", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("alerts", Column("alerts", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("webcams", Column("webcams", "TEXT", false, 0, null, 1))
        val `_foreignKeysparks` = LinkedHashSet<ForeignKey>()
        val `_indicesparks` = LinkedHashSet<Index>()
        val `_infoparks` = TableInfo("Parks", `_columnsparks`, `_foreignKeysparks`, `_indicesparks`)
        val `_existingparks` = reader.read(connection, "Parks")
        if (!`_infoparks`.equals(`_existingparks`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("Parks(gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse).\n" + " Expected:\n" + `_infoparks` + "\n" + " Found:\n" + `_existingparks`))
        }
        // stateName has notNull true and key position 0, meaning it is required but not part of
        // the key.
        val `_columnsstates` = LinkedHashMap<String, Column>()
        `_columnsstates`.put("stateCode", Column("stateCode", "TEXT", true, 1, null, 1))
        `_columnsstates`.put("stateName", Column("stateName", "TEXT", true, 0, null, 1))
        val `_foreignKeysstates` = LinkedHashSet<ForeignKey>()
        val `_indicesstates` = LinkedHashSet<Index>()
        val `_infostates` = TableInfo("States", `_columnsstates`, `_foreignKeysstates`, `_indicesstates`)
        val `_existingstates` = reader.read(connection, "States")
        if (!`_infostates`.equals(`_existingstates`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("States(gov.fendabex.mobileapp.data.entity.StatesData).\n" + " Expected:\n" + `_infostates` + "\n" + " Found:\n" + `_existingstates`))
        }
        val `_columnsactivities` = LinkedHashMap<String, Column>()
        `_columnsactivities`.put("id", Column("id", "TEXT", true, 1, null, 1))
        `_columnsactivities`.put("name", Column("name", "TEXT", false, 0, null, 1))
        `_columnsactivities`.put("icon", Column("icon", "INTEGER", false, 0, null, 1))
        val `_foreignKeysactivities` = LinkedHashSet<ForeignKey>()
        val `_indicesactivities` = LinkedHashSet<Index>()
        val `_infoactivities` = TableInfo("Activities", `_columnsactivities`, `_foreignKeysactivities`, `_indicesactivities`)
        val `_existingactivities` = reader.read(connection, "Activities")
        if (!`_infoactivities`.equals(`_existingactivities`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("Activities(gov.fendabex.mobileapp.park.data.response.ActivitiesDataResponse).\n" + " Expected:\n" + `_infoactivities` + "\n" + " Found:\n" + `_existingactivities`))
        }
        val `_columnstopics` = LinkedHashMap<String, Column>()
        `_columnstopics`.put("id", Column("id", "TEXT", true, 1, null, 1))
        `_columnstopics`.put("name", Column("name", "TEXT", false, 0, null, 1))
        val `_foreignKeystopics` = LinkedHashSet<ForeignKey>()
        val `_indicestopics` = LinkedHashSet<Index>()
        val `_infotopics` = TableInfo("Topics", `_columnstopics`, `_foreignKeystopics`, `_indicestopics`)
        val `_existingtopics` = reader.read(connection, "Topics")
        if (!`_infotopics`.equals(`_existingtopics`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("Topics(gov.fendabex.mobileapp.park.data.response.TopicsDataResponse).\n" + " Expected:\n" + `_infotopics` + "\n" + " Found:\n" + `_existingtopics`))
        }
        // parkCode is put 13th but has key position 2. Positions follow the PRIMARY KEY clause,
        // and two maps compare equal without regard to the order of puts, so reordering these
        // lines alone changes nothing.
        val `_columnsvisitorCenters` = LinkedHashMap<String, Column>()
        `_columnsvisitorCenters`.put("id", Column("id", "TEXT", true, 1, null, 1))
        `_columnsvisitorCenters`.put("latitude", Column("latitude", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("longitude", Column("longitude", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("latLong", Column("latLong", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("directionsInfo", Column("directionsInfo", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("directionsUrl", Column("directionsUrl", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("url", Column("url", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("name", Column("name", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("operatingHours", Column("operatingHours", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("contacts", Column("contacts", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("description", Column("description", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("images", Column("images", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("parkCode", Column("parkCode", "TEXT", true, 2, null, 1))
        `_columnsvisitorCenters`.put("addresses", Column("addresses", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("isPassportStampLocation", Column("isPassportStampLocation", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("passportStampLocationDescription", Column("passportStampLocationDescription", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("passportStampImages", Column("passportStampImages", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("amenities", Column("amenities", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("audioDescription", Column("audioDescription", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("relatedParkCode", Column("relatedParkCode", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("multimedia", Column("multimedia", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("openClosedStatus", Column("openClosedStatus", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("todaysHours", Column("todaysHours", "TEXT", false, 0, null, 1))
        val `_foreignKeysvisitorCenters` = LinkedHashSet<ForeignKey>()
        val `_indicesvisitorCenters` = LinkedHashSet<Index>()
        val `_infovisitorCenters` = TableInfo("VisitorCenters", `_columnsvisitorCenters`, `_foreignKeysvisitorCenters`, `_indicesvisitorCenters`)
        val `_existingvisitorCenters` = reader.read(connection, "VisitorCenters")
        if (!`_infovisitorCenters`.equals(`_existingvisitorCenters`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("VisitorCenters(gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse).\n" + " Expected:\n" + `_infovisitorCenters` + "\n" + " Found:\n" + `_existingvisitorCenters`))
        }
        val `_columnscampgrounds` = LinkedHashMap<String, Column>()
        `_columnscampgrounds`.put("id", Column("id", "TEXT", true, 1, null, 1))
        `_columnscampgrounds`.put("contacts", Column("contacts", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("regulationsUrl", Column("regulationsUrl", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("weatherOverview", Column("weatherOverview", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("campsites", Column("campsites", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("accessibility", Column("accessibility", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("latitude", Column("latitude", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("longitude", Column("longitude", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("latLong", Column("latLong", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("directionsOverview", Column("directionsOverview", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("directionsUrl", Column("directionsUrl", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("reservationsUrl", Column("reservationsUrl", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("fees", Column("fees", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("reservationsSitesFirstCome", Column("reservationsSitesFirstCome", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("name", Column("name", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("regulationsOverview", Column("regulationsOverview", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("operatingHours", Column("operatingHours", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("description", Column("description", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("images", Column("images", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("reservationsSitesReservable", Column("reservationsSitesReservable", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("parkCode", Column("parkCode", "TEXT", true, 2, null, 1))
        `_columnscampgrounds`.put("amenities", Column("amenities", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("addresses", Column("addresses", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("reservationsDescription", Column("reservationsDescription", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("url", Column("url", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("isPassportStampLocation", Column("isPassportStampLocation", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("passportStampLocationDescription", Column("passportStampLocationDescription", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("passportStampImages", Column("passportStampImages", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("audioDescription", Column("audioDescription", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("relatedParkCode", Column("relatedParkCode", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("multimedia", Column("multimedia", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("openClosedStatus", Column("openClosedStatus", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("todaysHours", Column("todaysHours", "TEXT", false, 0, null, 1))
        val `_foreignKeyscampgrounds` = LinkedHashSet<ForeignKey>()
        val `_indicescampgrounds` = LinkedHashSet<Index>()
        val `_infocampgrounds` = TableInfo("Campgrounds", `_columnscampgrounds`, `_foreignKeyscampgrounds`, `_indicescampgrounds`)
        val `_existingcampgrounds` = reader.read(connection, "Campgrounds")
        if (!`_infocampgrounds`.equals(`_existingcampgrounds`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("Campgrounds(gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse).\n" + " Expected:\n" + `_infocampgrounds` + "\n" + " Found:\n" + `_existingcampgrounds`))
        }
        val `_columnsthingsToDo` = LinkedHashMap<String, Column>()
        `_columnsthingsToDo`.put("id", Column("id", "TEXT", true, 1, null, 1))
        `_columnsthingsToDo`.put("latitude", Column("latitude", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("longitude", Column("longitude", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("location", Column("location", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("seasonDescription", Column("seasonDescription", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("accessibilityInformation", Column("accessibilityInformation", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("relatedParks", Column("relatedParks", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("isReservationRequired", Column("isReservationRequired", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("ageDescription", Column("ageDescription", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("url", Column("url", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("petsDescription", Column("petsDescription", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("timeOfDayDescription", Column("timeOfDayDescription", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("images", Column("images", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("feeDescription", Column("feeDescription", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("age", Column("age", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("relatedOrganizations", Column("relatedOrganizations", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("arePetsPermittedWithRestrictions", Column("arePetsPermittedWithRestrictions", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("activities", Column("activities", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("activityDescription", Column("activityDescription", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("locationDescription", Column("locationDescription", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("doFeesApply", Column("doFeesApply", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("longDescription", Column("longDescription", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("reservationDescription", Column("reservationDescription", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("season", Column("season", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("topics", Column("topics", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("durationDescription", Column("durationDescription", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("arePetsPermitted", Column("arePetsPermitted", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("timeOfDay", Column("timeOfDay", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("title", Column("title", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("shortDescription", Column("shortDescription", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("duration", Column("duration", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("tags", Column("tags", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("parkCode", Column("parkCode", "TEXT", true, 2, null, 1))
        val `_foreignKeysthingsToDo` = LinkedHashSet<ForeignKey>()
        val `_indicesthingsToDo` = LinkedHashSet<Index>()
        val `_infothingsToDo` = TableInfo("ThingsToDo", `_columnsthingsToDo`, `_foreignKeysthingsToDo`, `_indicesthingsToDo`)
        val `_existingthingsToDo` = reader.read(connection, "ThingsToDo")
        if (!`_infothingsToDo`.equals(`_existingthingsToDo`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("ThingsToDo(gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse).\n" + " Expected:\n" + `_infothingsToDo` + "\n" + " Found:\n" + `_existingthingsToDo`))
        }
        // Only the four columns with DEFAULT 0 in the CREATE carry "0" here. The other flags carry
        // null, matching columns that have no default.
        val `_columnsparkOfflineStorage` = LinkedHashMap<String, Column>()
        `_columnsparkOfflineStorage`.put("parkCode", Column("parkCode", "TEXT", true, 1, null, 1))
        `_columnsparkOfflineStorage`.put("parkImagesStored", Column("parkImagesStored", "INTEGER", true, 0, null, 1))
        `_columnsparkOfflineStorage`.put("mapStored", Column("mapStored", "INTEGER", true, 0, null, 1))
        `_columnsparkOfflineStorage`.put("thingsToDoStored", Column("thingsToDoStored", "INTEGER", true, 0, null, 1))
        `_columnsparkOfflineStorage`.put("visitorCenterStored", Column("visitorCenterStored", "INTEGER", true, 0, null, 1))
        `_columnsparkOfflineStorage`.put("placesStored", Column("placesStored", "INTEGER", true, 0, null, 1))
        `_columnsparkOfflineStorage`.put("campGroundsStored", Column("campGroundsStored", "INTEGER", true, 0, null, 1))
        `_columnsparkOfflineStorage`.put("parkNewsStored", Column("parkNewsStored", "INTEGER", true, 0, null, 1))
        `_columnsparkOfflineStorage`.put("parkEventsStored", Column("parkEventsStored", "INTEGER", true, 0, null, 1))
        `_columnsparkOfflineStorage`.put("zendeNixStored", Column("zendeNixStored", "INTEGER", true, 0, null, 1))
        `_columnsparkOfflineStorage`.put("toursFirstListingStored", Column("toursFirstListingStored", "INTEGER", true, 0, null, 1))
        `_columnsparkOfflineStorage`.put("toursSecondListingStored", Column("toursSecondListingStored", "INTEGER", true, 0, null, 1))
        `_columnsparkOfflineStorage`.put("volunteerOpportunitiesStored", Column("volunteerOpportunitiesStored", "INTEGER", true, 0, null, 1))
        `_columnsparkOfflineStorage`.put("locationCategoriesStored", Column("locationCategoriesStored", "INTEGER", true, 0, null, 1))
        `_columnsparkOfflineStorage`.put("amenitiesStored", Column("amenitiesStored", "INTEGER", true, 0, null, 1))
        `_columnsparkOfflineStorage`.put("arImageAssetsStored", Column("arImageAssetsStored", "INTEGER", true, 0, "0", 1))
        `_columnsparkOfflineStorage`.put("syreToImagesStored", Column("syreToImagesStored", "INTEGER", true, 0, "0", 1))
        `_columnsparkOfflineStorage`.put("autoToursAudioStored", Column("autoToursAudioStored", "INTEGER", true, 0, "0", 1))
        `_columnsparkOfflineStorage`.put("roadClosuresStored", Column("roadClosuresStored", "INTEGER", true, 0, "0", 1))
        `_columnsparkOfflineStorage`.put("lastUpdatedTime", Column("lastUpdatedTime", "TEXT", false, 0, null, 1))
        val `_foreignKeysparkOfflineStorage` = LinkedHashSet<ForeignKey>()
        val `_indicesparkOfflineStorage` = LinkedHashSet<Index>()
        val `_infoparkOfflineStorage` = TableInfo("ParkOfflineStorage", `_columnsparkOfflineStorage`, `_foreignKeysparkOfflineStorage`, `_indicesparkOfflineStorage`)
        val `_existingparkOfflineStorage` = reader.read(connection, "ParkOfflineStorage")
        if (!`_infoparkOfflineStorage`.equals(`_existingparkOfflineStorage`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("ParkOfflineStorage(gov.fendabex.mobileapp.ui.parks.entity.ParkOfflineStorage).\n" + " Expected:\n" + `_infoparkOfflineStorage` + "\n" + " Found:\n" + `_existingparkOfflineStorage`))
        }
        // ordinal is expected as a nullable INTEGER. SyreToStops has a column of the same name
        // declared TEXT NOT NULL, but each table is checked on its own.
        val `_columnstours` = LinkedHashMap<String, Column>()
        `_columnstours`.put("id", Column("id", "TEXT", true, 1, null, 1))
        `_columnstours`.put("topics", Column("topics", "TEXT", false, 0, null, 1))
        `_columnstours`.put("description", Column("description", "TEXT", false, 0, null, 1))
        `_columnstours`.put("images", Column("images", "TEXT", false, 0, null, 1))
        `_columnstours`.put("durationMax", Column("durationMax", "TEXT", false, 0, null, 1))
        `_columnstours`.put("durationMin", Column("durationMin", "TEXT", false, 0, null, 1))
        `_columnstours`.put("durationUnit", Column("durationUnit", "TEXT", false, 0, null, 1))
        `_columnstours`.put("activities", Column("activities", "TEXT", false, 0, null, 1))
        `_columnstours`.put("title", Column("title", "TEXT", false, 0, null, 1))
        `_columnstours`.put("latitude", Column("latitude", "TEXT", false, 0, null, 1))
        `_columnstours`.put("longitude", Column("longitude", "TEXT", false, 0, null, 1))
        `_columnstours`.put("park", Column("park", "TEXT", false, 0, null, 1))
        `_columnstours`.put("stops", Column("stops", "TEXT", false, 0, null, 1))
        `_columnstours`.put("type", Column("type", "TEXT", false, 0, null, 1))
        `_columnstours`.put("ordinal", Column("ordinal", "INTEGER", false, 0, null, 1))
        `_columnstours`.put("parkCode", Column("parkCode", "TEXT", true, 2, null, 1))
        val `_foreignKeystours` = LinkedHashSet<ForeignKey>()
        val `_indicestours` = LinkedHashSet<Index>()
        val `_infotours` = TableInfo("Tours", `_columnstours`, `_foreignKeystours`, `_indicestours`)
        val `_existingtours` = reader.read(connection, "Tours")
        if (!`_infotours`.equals(`_existingtours`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("Tours(gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse).\n" + " Expected:\n" + `_infotours` + "\n" + " Found:\n" + `_existingtours`))
        }
        val `_columnsplaces` = LinkedHashMap<String, Column>()
        `_columnsplaces`.put("id", Column("id", "TEXT", true, 1, null, 1))
        `_columnsplaces`.put("latitude", Column("latitude", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("longitude", Column("longitude", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("latLong", Column("latLong", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("relatedOrganizations", Column("relatedOrganizations", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("audioDescription", Column("audioDescription", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("relatedParks", Column("relatedParks", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("managedByUrl", Column("managedByUrl", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("url", Column("url", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("isOpenToPublic", Column("isOpenToPublic", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("npmapId", Column("npmapId", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("isManagedByNps", Column("isManagedByNps", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("images", Column("images", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("amenities", Column("amenities", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("listingDescription", Column("listingDescription", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("managedByOrg", Column("managedByOrg", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("title", Column("title", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("quickFacts", Column("quickFacts", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("tags", Column("tags", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("bodyText", Column("bodyText", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("isPassportStampLocation", Column("isPassportStampLocation", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("passportStampLocationDescription", Column("passportStampLocationDescription", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("passportStampImages", Column("passportStampImages", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("parkCode", Column("parkCode", "TEXT", true, 2, null, 1))
        `_columnsplaces`.put("isMapPinHidden", Column("isMapPinHidden", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("relatedParkCode", Column("relatedParkCode", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("multimedia", Column("multimedia", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("visibleData", Column("visibleData", "TEXT", false, 0, null, 1))
        val `_foreignKeysplaces` = LinkedHashSet<ForeignKey>()
        val `_indicesplaces` = LinkedHashSet<Index>()
        val `_infoplaces` = TableInfo("Places", `_columnsplaces`, `_foreignKeysplaces`, `_indicesplaces`)
        val `_existingplaces` = reader.read(connection, "Places")
        if (!`_infoplaces`.equals(`_existingplaces`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("Places(gov.fendabex.mobileapp.park.data.response.PlacesDataResponse).\n" + " Expected:\n" + `_infoplaces` + "\n" + " Found:\n" + `_existingplaces`))
        }
        val `_columnstrails` = LinkedHashMap<String, Column>()
        `_columnstrails`.put("id", Column("id", "TEXT", true, 1, null, 1))
        `_columnstrails`.put("name", Column("name", "TEXT", false, 0, null, 1))
        `_columnstrails`.put("description", Column("description", "TEXT", false, 0, null, 1))
        `_columnstrails`.put("icon", Column("icon", "TEXT", false, 0, null, 1))
        `_columnstrails`.put("code", Column("code", "TEXT", false, 0, null, 1))
        `_columnstrails`.put("color", Column("color", "TEXT", false, 0, null, 1))
        `_columnstrails`.put("trailInfo", Column("trailInfo", "TEXT", false, 0, null, 1))
        `_columnstrails`.put("geometry", Column("geometry", "TEXT", false, 0, null, 1))
        `_columnstrails`.put("relatedSites", Column("relatedSites", "TEXT", false, 0, null, 1))
        `_columnstrails`.put("relatedTrails", Column("relatedTrails", "TEXT", false, 0, null, 1))
        `_columnstrails`.put("images", Column("images", "TEXT", false, 0, null, 1))
        `_columnstrails`.put("amenities", Column("amenities", "TEXT", false, 0, null, 1))
        `_columnstrails`.put("publishStatus", Column("publishStatus", "INTEGER", false, 0, null, 1))
        `_columnstrails`.put("parkCode", Column("parkCode", "TEXT", true, 2, null, 1))
        val `_foreignKeystrails` = LinkedHashSet<ForeignKey>()
        val `_indicestrails` = LinkedHashSet<Index>()
        val `_infotrails` = TableInfo("Trails", `_columnstrails`, `_foreignKeystrails`, `_indicestrails`)
        val `_existingtrails` = reader.read(connection, "Trails")
        if (!`_infotrails`.equals(`_existingtrails`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("Trails(gov.fendabex.mobileapp.park.data.response.trails.TrailDataResponse).\n" + " Expected:\n" + `_infotrails` + "\n" + " Found:\n" + `_existingtrails`))
        }
        val `_columnspassportCenters` = LinkedHashMap<String, Column>()
        `_columnspassportCenters`.put("id", Column("id", "TEXT", true, 1, null, 1))
        `_columnspassportCenters`.put("label", Column("label", "TEXT", false, 0, null, 1))
        `_columnspassportCenters`.put("type", Column("type", "TEXT", false, 0, null, 1))
        `_columnspassportCenters`.put("parks", Column("parks", "TEXT", false, 0, null, 1))
        `_columnspassportCenters`.put("visitorCenterDetails", Column("visitorCenterDetails", "TEXT", false, 0, null, 1))
        `_columnspassportCenters`.put("placesDetails", Column("placesDetails", "TEXT", false, 0, null, 1))
        `_columnspassportCenters`.put("campgroundDetails", Column("campgroundDetails", "TEXT", false, 0, null, 1))
        `_columnspassportCenters`.put("parkCode", Column("parkCode", "TEXT", true, 2, null, 1))
        val `_foreignKeyspassportCenters` = LinkedHashSet<ForeignKey>()
        val `_indicespassportCenters` = LinkedHashSet<Index>()
        val `_infopassportCenters` = TableInfo("PassportCenters", `_columnspassportCenters`, `_foreignKeyspassportCenters`, `_indicespassportCenters`)
        val `_existingpassportCenters` = reader.read(connection, "PassportCenters")
        if (!`_infopassportCenters`.equals(`_existingpassportCenters`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("PassportCenters(gov.fendabex.mobileapp.park.data.response.ZendeNixDataResponse).\n" + " Expected:\n" + `_infopassportCenters` + "\n" + " Found:\n" + `_existingpassportCenters`))
        }
        val `_columnsfeaturedParks` = LinkedHashMap<String, Column>()
        `_columnsfeaturedParks`.put("parkCode", Column("parkCode", "TEXT", true, 1, null, 1))
        `_columnsfeaturedParks`.put("description", Column("description", "TEXT", false, 0, null, 1))
        val `_foreignKeysfeaturedParks` = LinkedHashSet<ForeignKey>()
        val `_indicesfeaturedParks` = LinkedHashSet<Index>()
        val `_infofeaturedParks` = TableInfo("FeaturedParks", `_columnsfeaturedParks`, `_foreignKeysfeaturedParks`, `_indicesfeaturedParks`)
        val `_existingfeaturedParks` = reader.read(connection, "FeaturedParks")
        if (!`_infofeaturedParks`.equals(`_existingfeaturedParks`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("FeaturedParks(gov.fendabex.mobileapp.park.data.response.featured.entity.FeaturedParksDataResponse).\n" + " Expected:\n" + `_infofeaturedParks` + "\n" + " Found:\n" + `_existingfeaturedParks`))
        }
        val `_columnstypeAheadParks` = LinkedHashMap<String, Column>()
        `_columnstypeAheadParks`.put("name", Column("name", "TEXT", true, 1, null, 1))
        val `_foreignKeystypeAheadParks` = LinkedHashSet<ForeignKey>()
        val `_indicestypeAheadParks` = LinkedHashSet<Index>()
        val `_infotypeAheadParks` = TableInfo("TypeAheadParks", `_columnstypeAheadParks`, `_foreignKeystypeAheadParks`, `_indicestypeAheadParks`)
        val `_existingtypeAheadParks` = reader.read(connection, "TypeAheadParks")
        if (!`_infotypeAheadParks`.equals(`_existingtypeAheadParks`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("TypeAheadParks(gov.fendabex.mobileapp.ui.typeahead.entities.ParkTypeAheadDataResponse).\n" + " Expected:\n" + `_infotypeAheadParks` + "\n" + " Found:\n" + `_existingtypeAheadParks`))
        }
        // parkCode is the second column yet has key position 1, because it is the only key column.
        // placesList is nullable with position 0.
        val `_columnstypeAheadPlaces` = LinkedHashMap<String, Column>()
        `_columnstypeAheadPlaces`.put("placesList", Column("placesList", "TEXT", false, 0, null, 1))
        `_columnstypeAheadPlaces`.put("parkCode", Column("parkCode", "TEXT", true, 1, null, 1))
        val `_foreignKeystypeAheadPlaces` = LinkedHashSet<ForeignKey>()
        val `_indicestypeAheadPlaces` = LinkedHashSet<Index>()
        val `_infotypeAheadPlaces` = TableInfo("TypeAheadPlaces", `_columnstypeAheadPlaces`, `_foreignKeystypeAheadPlaces`, `_indicestypeAheadPlaces`)
        val `_existingtypeAheadPlaces` = reader.read(connection, "TypeAheadPlaces")
        if (!`_infotypeAheadPlaces`.equals(`_existingtypeAheadPlaces`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("TypeAheadPlaces(gov.fendabex.mobileapp.ui.typeahead.entities.PlaceTypeAheadDataResponse).\n" + " Expected:\n" + `_infotypeAheadPlaces` + "\n" + " Found:\n" + `_existingtypeAheadPlaces`))
        }
        val `_columnsvolunteerOpportunities` = LinkedHashMap<String, Column>()
        `_columnsvolunteerOpportunities`.put("id", Column("id", "TEXT", true, 1, null, 1))
        `_columnsvolunteerOpportunities`.put("attributes", Column("attributes", "TEXT", false, 0, null, 1))
        `_columnsvolunteerOpportunities`.put("name", Column("name", "TEXT", false, 0, null, 1))
        `_columnsvolunteerOpportunities`.put("siteR", Column("siteR", "TEXT", false, 0, null, 1))
        `_columnsvolunteerOpportunities`.put("communityLinkC", Column("communityLinkC", "TEXT", false, 0, null, 1))
        `_columnsvolunteerOpportunities`.put("activitiesC", Column("activitiesC", "TEXT", false, 0, null, 1))
        `_columnsvolunteerOpportunities`.put("shortDescriptionC", Column("shortDescriptionC", "TEXT", false, 0, null, 1))
        `_columnsvolunteerOpportunities`.put("suitabilityC", Column("suitabilityC", "TEXT", false, 0, null, 1))
        `_columnsvolunteerOpportunities`.put("cityC", Column("cityC", "TEXT", false, 0, null, 1))
        `_columnsvolunteerOpportunities`.put("stateProvinceC", Column("stateProvinceC", "TEXT", false, 0, null, 1))
        `_columnsvolunteerOpportunities`.put("endDateC", Column("endDateC", "TEXT", false, 0, null, 1))
        `_columnsvolunteerOpportunities`.put("startDateC", Column("startDateC", "TEXT", false, 0, null, 1))
        `_columnsvolunteerOpportunities`.put("difficultyLevelC", Column("difficultyLevelC", "TEXT", false, 0, null, 1))
        val `_foreignKeysvolunteerOpportunities` = LinkedHashSet<ForeignKey>()
        val `_indicesvolunteerOpportunities` = LinkedHashSet<Index>()
        val `_infovolunteerOpportunities` = TableInfo("VolunteerOpportunities", `_columnsvolunteerOpportunities`, `_foreignKeysvolunteerOpportunities`, `_indicesvolunteerOpportunities`)
        val `_existingvolunteerOpportunities` = reader.read(connection, "VolunteerOpportunities")
        if (!`_infovolunteerOpportunities`.equals(`_existingvolunteerOpportunities`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("VolunteerOpportunities(gov.fendabex.mobileapp.park.data.response.opportunity.VolunteerOpportunitiesDataResponse).\n" + " Expected:\n" + `_infovolunteerOpportunities` + "\n" + " Found:\n" + `_existingvolunteerOpportunities`))
        }
        val `_columnslocationCategory` = LinkedHashMap<String, Column>()
        `_columnslocationCategory`.put("id", Column("id", "TEXT", true, 1, null, 1))
        `_columnslocationCategory`.put("assets", Column("assets", "TEXT", false, 0, null, 1))
        `_columnslocationCategory`.put("description", Column("description", "TEXT", false, 0, null, 1))
        `_columnslocationCategory`.put("images", Column("images", "TEXT", false, 0, null, 1))
        `_columnslocationCategory`.put("title", Column("title", "TEXT", false, 0, null, 1))
        `_columnslocationCategory`.put("park", Column("park", "TEXT", false, 0, null, 1))
        `_columnslocationCategory`.put("isSubcategoryOnly", Column("isSubcategoryOnly", "INTEGER", true, 0, null, 1))
        `_columnslocationCategory`.put("parkCode", Column("parkCode", "TEXT", false, 0, null, 1))
        val `_foreignKeyslocationCategory` = LinkedHashSet<ForeignKey>()
        val `_indiceslocationCategory` = LinkedHashSet<Index>()
        val `_infolocationCategory` = TableInfo("LocationCategory", `_columnslocationCategory`, `_foreignKeyslocationCategory`, `_indiceslocationCategory`)
        val `_existinglocationCategory` = reader.read(connection, "LocationCategory")
        if (!`_infolocationCategory`.equals(`_existinglocationCategory`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("LocationCategory(gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse).\n" + " Expected:\n" + `_infolocationCategory` + "\n" + " Found:\n" + `_existinglocationCategory`))
        }
        // amenityId is expected as INTEGER with key position 1. The AUTOINCREMENT keyword is not
        // one of the properties a Column records, so it is not part of this comparison.
        val `_columnsamenities` = LinkedHashMap<String, Column>()
        `_columnsamenities`.put("amenityId", Column("amenityId", "INTEGER", true, 1, null, 1))
        `_columnsamenities`.put("id", Column("id", "TEXT", false, 0, null, 1))
        `_columnsamenities`.put("categories", Column("categories", "TEXT", false, 0, null, 1))
        `_columnsamenities`.put("name", Column("name", "TEXT", false, 0, null, 1))
        `_columnsamenities`.put("parks", Column("parks", "TEXT", false, 0, null, 1))
        `_columnsamenities`.put("parkCode", Column("parkCode", "TEXT", false, 0, null, 1))
        val `_foreignKeysamenities` = LinkedHashSet<ForeignKey>()
        val `_indicesamenities` = LinkedHashSet<Index>()
        val `_infoamenities` = TableInfo("Amenities", `_columnsamenities`, `_foreignKeysamenities`, `_indicesamenities`)
        val `_existingamenities` = reader.read(connection, "Amenities")
        if (!`_infoamenities`.equals(`_existingamenities`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("Amenities(gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse).\n" + " Expected:\n" + `_infoamenities` + "\n" + " Found:\n" + `_existingamenities`))
        }
        // favoriteId, parkCode and fullName have notNull true, as in the CREATE. The five list
        // columns after them are nullable.
        val `_columnsfavorites` = LinkedHashMap<String, Column>()
        `_columnsfavorites`.put("id", Column("id", "INTEGER", true, 1, null, 1))
        `_columnsfavorites`.put("favoriteId", Column("favoriteId", "TEXT", true, 0, null, 1))
        `_columnsfavorites`.put("parkCode", Column("parkCode", "TEXT", true, 0, null, 1))
        `_columnsfavorites`.put("fullName", Column("fullName", "TEXT", true, 0, null, 1))
        `_columnsfavorites`.put("campgrounds", Column("campgrounds", "TEXT", false, 0, null, 1))
        `_columnsfavorites`.put("thingsToDo", Column("thingsToDo", "TEXT", false, 0, null, 1))
        `_columnsfavorites`.put("visitorCenters", Column("visitorCenters", "TEXT", false, 0, null, 1))
        `_columnsfavorites`.put("places", Column("places", "TEXT", false, 0, null, 1))
        `_columnsfavorites`.put("tours", Column("tours", "TEXT", false, 0, null, 1))
        val `_foreignKeysfavorites` = LinkedHashSet<ForeignKey>()
        val `_indicesfavorites` = LinkedHashSet<Index>()
        val `_infofavorites` = TableInfo("Favorites", `_columnsfavorites`, `_foreignKeysfavorites`, `_indicesfavorites`)
        val `_existingfavorites` = reader.read(connection, "Favorites")
        if (!`_infofavorites`.equals(`_existingfavorites`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("Favorites(gov.fendabex.mobileapp.ui.global.favorites.entity.FavoritesDataResponse).\n" + " Expected:\n" + `_infofavorites` + "\n" + " Found:\n" + `_existingfavorites`))
        }
        val `_columnsmyList` = LinkedHashMap<String, Column>()
        `_columnsmyList`.put("id", Column("id", "INTEGER", true, 1, null, 1))
        `_columnsmyList`.put("ordinal", Column("ordinal", "INTEGER", false, 0, null, 1))
        `_columnsmyList`.put("myListTitle", Column("myListTitle", "TEXT", false, 0, null, 1))
        `_columnsmyList`.put("parkCount", Column("parkCount", "INTEGER", false, 0, null, 1))
        `_columnsmyList`.put("sortType", Column("sortType", "TEXT", false, 0, null, 1))
        val `_foreignKeysmyList` = LinkedHashSet<ForeignKey>()
        val `_indicesmyList` = LinkedHashSet<Index>()
        val `_infomyList` = TableInfo("MyList", `_columnsmyList`, `_foreignKeysmyList`, `_indicesmyList`)
        val `_existingmyList` = reader.read(connection, "MyList")
        if (!`_infomyList`.equals(`_existingmyList`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("MyList(gov.fendabex.mobileapp.data.entity.MyListData).\n" + " Expected:\n" + `_infomyList` + "\n" + " Found:\n" + `_existingmyList`))
        }
        val `_columnsmyListParks` = LinkedHashMap<String, Column>()
        `_columnsmyListParks`.put("id", Column("id", "INTEGER", true, 1, null, 1))
        `_columnsmyListParks`.put("myListId", Column("myListId", "INTEGER", false, 0, null, 1))
        `_columnsmyListParks`.put("ordinal", Column("ordinal", "INTEGER", false, 0, null, 1))
        `_columnsmyListParks`.put("parkCode", Column("parkCode", "TEXT", false, 0, null, 1))
        `_columnsmyListParks`.put("parksDataResponse", Column("parksDataResponse", "TEXT", false, 0, null, 1))
        val `_foreignKeysmyListParks` = LinkedHashSet<ForeignKey>()
        val `_indicesmyListParks` = LinkedHashSet<Index>()
        val `_infomyListParks` = TableInfo("MyListParks", `_columnsmyListParks`, `_foreignKeysmyListParks`, `_indicesmyListParks`)
        val `_existingmyListParks` = reader.read(connection, "MyListParks")
        if (!`_infomyListParks`.equals(`_existingmyListParks`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("MyListParks(gov.fendabex.mobileapp.data.entity.MyListParkData).\n" + " Expected:\n" + `_infomyListParks` + "\n" + " Found:\n" + `_existingmyListParks`))
        }
        val `_columnsnotifications` = LinkedHashMap<String, Column>()
        `_columnsnotifications`.put("parkCode", Column("parkCode", "TEXT", true, 1, null, 1))
        `_columnsnotifications`.put("alertsNotificationsOn", Column("alertsNotificationsOn", "INTEGER", true, 0, null, 1))
        `_columnsnotifications`.put("newsNotificationsOn", Column("newsNotificationsOn", "INTEGER", true, 0, null, 1))
        `_columnsnotifications`.put("eventsNotificationsOn", Column("eventsNotificationsOn", "INTEGER", true, 0, null, 1))
        `_columnsnotifications`.put("alertsUpdatedTime", Column("alertsUpdatedTime", "TEXT", false, 0, null, 1))
        `_columnsnotifications`.put("newsUpdatedTime", Column("newsUpdatedTime", "TEXT", false, 0, null, 1))
        `_columnsnotifications`.put("eventsUpdatedTime", Column("eventsUpdatedTime", "TEXT", false, 0, null, 1))
        val `_foreignKeysnotifications` = LinkedHashSet<ForeignKey>()
        val `_indicesnotifications` = LinkedHashSet<Index>()
        val `_infonotifications` = TableInfo("Notifications", `_columnsnotifications`, `_foreignKeysnotifications`,
            `_indicesnotifications`)
        val `_existingnotifications` = reader.read(connection, "Notifications")
        if (!`_infonotifications`.equals(`_existingnotifications`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("Notifications(gov.fendabex.mobileapp.notifications.entity.NotificationsDataResponse).\n" + " Expected:\n" + `_infonotifications` + "\n" + " Found:\n" + `_existingnotifications`))
        }
        val `_columnsmapCoordinates` = LinkedHashMap<String, Column>()
        `_columnsmapCoordinates`.put("parkCode", Column("parkCode", "TEXT", true, 1, null, 1))
        `_columnsmapCoordinates`.put("coordinates", Column("coordinates", "TEXT", false, 0, null, 1))
        val `_foreignKeysmapCoordinates` = LinkedHashSet<ForeignKey>()
        val `_indicesmapCoordinates` = LinkedHashSet<Index>()
        val `_infomapCoordinates` = TableInfo("MapCoordinates", `_columnsmapCoordinates`, `_foreignKeysmapCoordinates`,
            `_indicesmapCoordinates`)
        val `_existingmapCoordinates` = reader.read(connection, "MapCoordinates")
        if (!`_infomapCoordinates`.equals(`_existingmapCoordinates`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("MapCoordinates(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.offlinestorage.entity.MapCoordinateDataResponse).\n" + " Expected:\n" + `_infomapCoordinates` + "\n" + " Found:\n" + `_existingmapCoordinates`))
        }
        val `_columnsmapDownloadedSize` = LinkedHashMap<String, Column>()
        `_columnsmapDownloadedSize`.put("parkCode", Column("parkCode", "TEXT", true, 1, null, 1))
        `_columnsmapDownloadedSize`.put("mapSize", Column("mapSize", "REAL", true, 0, null, 1))
        val `_foreignKeysmapDownloadedSize` = LinkedHashSet<ForeignKey>()
        val `_indicesmapDownloadedSize` = LinkedHashSet<Index>()
        val `_infomapDownloadedSize` = TableInfo("MapDownloadedSize", `_columnsmapDownloadedSize`, `_foreignKeysmapDownloadedSize`,
            `_indicesmapDownloadedSize`)
        val `_existingmapDownloadedSize` = reader.read(connection, "MapDownloadedSize")
        if (!`_infomapDownloadedSize`.equals(`_existingmapDownloadedSize`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("MapDownloadedSize(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.offlinestorage.entity.MapDownloadedSize).\n" + " Expected:\n" + `_infomapDownloadedSize` + "\n" + " Found:\n" + `_existingmapDownloadedSize`))
        }
        val `_columnsamenitiesCategories` = LinkedHashMap<String, Column>()
        `_columnsamenitiesCategories`.put("id", Column("id", "TEXT", true, 1, null, 1))
        `_columnsamenitiesCategories`.put("categories", Column("categories", "TEXT", false, 0, null, 1))
        `_columnsamenitiesCategories`.put("name", Column("name", "TEXT", false, 0, null, 1))
        val `_foreignKeysamenitiesCategories` = LinkedHashSet<ForeignKey>()
        val `_indicesamenitiesCategories` = LinkedHashSet<Index>()
        val `_infoamenitiesCategories` = TableInfo("AmenitiesCategories", `_columnsamenitiesCategories`, `_foreignKeysamenitiesCategories`,
            `_indicesamenitiesCategories`)
        val `_existingamenitiesCategories` = reader.read(connection, "AmenitiesCategories")
        if (!`_infoamenitiesCategories`.equals(`_existingamenitiesCategories`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("AmenitiesCategories(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesCategoriesDataResponse).\n" + " Expected:\n" + `_infoamenitiesCategories` + "\n" + " Found:\n" + `_existingamenitiesCategories`))
        }
        val `_columnsparkEntrances` = LinkedHashMap<String, Column>()
        `_columnsparkEntrances`.put("parkCode", Column("parkCode", "TEXT", true, 1, null, 1))
        `_columnsparkEntrances`.put("isPassRequired", Column("isPassRequired", "INTEGER", true, 0, null, 1))
        `_columnsparkEntrances`.put("isInteragencyPassAccepted", Column("isInteragencyPassAccepted", "INTEGER", true, 0, null, 1))
        `_columnsparkEntrances`.put("dollarsAtWorkUrl", Column("dollarsAtWorkUrl", "TEXT", false, 0, null, 1))
        `_columnsparkEntrances`.put("passPurchaseUrl", Column("passPurchaseUrl", "TEXT", false, 0, null, 1))
        `_columnsparkEntrances`.put("parkingDetailsUrl", Column("parkingDetailsUrl", "TEXT", false, 0, null, 1))
        `_columnsparkEntrances`.put("reservationList", Column("reservationList", "TEXT", true, 0, null, 1))
        `_columnsparkEntrances`.put("passList", Column("passList", "TEXT", true, 0, null, 1))
        `_columnsparkEntrances`.put("description", Column("description", "TEXT", false, 0, null, 1))
        `_columnsparkEntrances`.put("isParkingFeePossible", Column("isParkingFeePossible", "INTEGER", true, 0, "0", 1))
        val `_foreignKeysparkEntrances` = LinkedHashSet<ForeignKey>()
        val `_indicesparkEntrances` = LinkedHashSet<Index>()
        val `_infoparkEntrances` = TableInfo("ParkEntrances", `_columnsparkEntrances`, `_foreignKeysparkEntrances`,
            `_indicesparkEntrances`)
        val `_existingparkEntrances` = reader.read(connection, "ParkEntrances")
        if (!`_infoparkEntrances`.equals(`_existingparkEntrances`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("ParkEntrances(gov.fendabex.mobileapp.data.entity.EntranceEntity).\n" + " Expected:\n" + `_infoparkEntrances` + "\n" + " Found:\n" + `_existingparkEntrances`))
        }
        val `_columnsiemExhibits` = LinkedHashMap<String, Column>()
        `_columnsiemExhibits`.put("id", Column("id", "TEXT", true, 1, null, 1))
        `_columnsiemExhibits`.put("parkCode", Column("parkCode", "TEXT", true, 2, null, 1))
        `_columnsiemExhibits`.put("title", Column("title", "TEXT", true, 0, null, 1))
        `_columnsiemExhibits`.put("summary", Column("summary", "TEXT", false, 0, null, 1))
        `_columnsiemExhibits`.put("description", Column("description", "TEXT", false, 0, null, 1))
        val `_foreignKeysiemExhibits` = LinkedHashSet<ForeignKey>()
        val `_indicesiemExhibits` = LinkedHashSet<Index>()
        val `_infoiemExhibits` = TableInfo("IemExhibits", `_columnsiemExhibits`, `_foreignKeysiemExhibits`, `_indicesiemExhibits`)
        val `_existingiemExhibits` = reader.read(connection, "IemExhibits")
        if (!`_infoiemExhibits`.equals(`_existingiemExhibits`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("IemExhibits(gov.fendabex.mobileapp.data.entity.IemExhibitEntity).\n" + " Expected:\n" + `_infoiemExhibits` + "\n" + " Found:\n" + `_existingiemExhibits`))
        }
        val `_columnsiemRoomExhibits` = LinkedHashMap<String, Column>()
        `_columnsiemRoomExhibits`.put("id", Column("id", "INTEGER", true, 1, null, 1))
        `_columnsiemRoomExhibits`.put("roomId", Column("roomId", "TEXT", true, 0, null, 1))
        `_columnsiemRoomExhibits`.put("title", Column("title", "TEXT", true, 0, null, 1))
        `_columnsiemRoomExhibits`.put("description", Column("description", "TEXT", true, 0, null, 1))
        `_columnsiemRoomExhibits`.put("parkCode", Column("parkCode", "TEXT", true, 0, null, 1))
        val `_foreignKeysiemRoomExhibits` = LinkedHashSet<ForeignKey>()
        val `_indicesiemRoomExhibits` = LinkedHashSet<Index>()
        val `_infoiemRoomExhibits` = TableInfo("IemRoomExhibits", `_columnsiemRoomExhibits`, `_foreignKeysiemRoomExhibits`,
            `_indicesiemRoomExhibits`)
        val `_existingiemRoomExhibits` = reader.read(connection, "IemRoomExhibits")
        if (!`_infoiemRoomExhibits`.equals(`_existingiemRoomExhibits`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("IemRoomExhibits(gov.fendabex.mobileapp.data.entity.IemRoomExhibitEntity).\n" + " Expected:\n" + `_infoiemRoomExhibits` + "\n" + " Found:\n" + `_existingiemRoomExhibits`))
        }
        val `_columnsiemRooms` = LinkedHashMap<String, Column>()
        `_columnsiemRooms`.put("roomId", Column("roomId", "TEXT", true, 1, null, 1))
        `_columnsiemRooms`.put("parkCode", Column("parkCode", "TEXT", true, 2, null, 1))
        `_columnsiemRooms`.put("exhibitId", Column("exhibitId", "TEXT", true, 0, null, 1))
        `_columnsiemRooms`.put("title", Column("title", "TEXT", true, 0, null, 1))
        `_columnsiemRooms`.put("description", Column("description", "TEXT", false, 0, null, 1))
        `_columnsiemRooms`.put("hasItems", Column("hasItems", "INTEGER", true, 0, null, 1))
        `_columnsiemRooms`.put("beaconMajor", Column("beaconMajor", "TEXT", false, 0, null, 1))
        `_columnsiemRooms`.put("beaconMinor", Column("beaconMinor", "TEXT", false, 0, null, 1))
        `_columnsiemRooms`.put("beaconUuid", Column("beaconUuid", "TEXT", false, 0, null, 1))
        val `_foreignKeysiemRooms` = LinkedHashSet<ForeignKey>()
        val `_indicesiemRooms` = LinkedHashSet<Index>()
        val `_infoiemRooms` = TableInfo("IemRooms", `_columnsiemRooms`, `_foreignKeysiemRooms`, `_indicesiemRooms`)
        val `_existingiemRooms` = reader.read(connection, "IemRooms")
        if (!`_infoiemRooms`.equals(`_existingiemRooms`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("IemRooms(gov.fendabex.mobileapp.data.entity.IemRoomEntity).\n" + " Expected:\n" + `_infoiemRooms` + "\n" + " Found:\n" + `_existingiemRooms`))
        }
        val `_columnsarParkData` = LinkedHashMap<String, Column>()
        `_columnsarParkData`.put("parkCode", Column("parkCode", "TEXT", true, 1, null, 1))
        `_columnsarParkData`.put("coverUrl", Column("coverUrl", "TEXT", false, 0, null, 1))
        `_columnsarParkData`.put("sites", Column("sites", "TEXT", true, 0, null, 1))
        val `_foreignKeysarParkData` = LinkedHashSet<ForeignKey>()
        val `_indicesarParkData` = LinkedHashSet<Index>()
        val `_infoarParkData` = TableInfo("ArParkData", `_columnsarParkData`, `_foreignKeysarParkData`, `_indicesarParkData`)
        val `_existingarParkData` = reader.read(connection, "ArParkData")
        if (!`_infoarParkData`.equals(`_existingarParkData`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("ArParkData(gov.fendabex.mobileapp.data.entity.ArParkDataEntity).\n" + " Expected:\n" + `_infoarParkData` + "\n" + " Found:\n" + `_existingarParkData`))
        }
        // id is put last, as it comes last in the CREATE, and it still has key position 1. The
        // column name order is a plain string here; quoting matters only in SQL text.
        val `_columnsuserList` = LinkedHashMap<String, Column>()
        `_columnsuserList`.put("name", Column("name", "TEXT", true, 0, null, 1))
        `_columnsuserList`.put("order", Column("order", "INTEGER", true, 0, null, 1))
        `_columnsuserList`.put("type", Column("type", "TEXT", true, 0, null, 1))
        `_columnsuserList`.put("sorting", Column("sorting", "TEXT", true, 0, null, 1))
        `_columnsuserList`.put("id", Column("id", "INTEGER", true, 1, null, 1))
        val `_foreignKeysuserList` = LinkedHashSet<ForeignKey>()
        val `_indicesuserList` = LinkedHashSet<Index>()
        val `_infouserList` = TableInfo("UserList", `_columnsuserList`, `_foreignKeysuserList`, `_indicesuserList`)
        val `_existinguserList` = reader.read(connection, "UserList")
        if (!`_infouserList`.equals(`_existinguserList`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("UserList(gov.fendabex.mobileapp.data.entity.UserListEntity).\n" + " Expected:\n" + `_infouserList` + "\n" + " Found:\n" + `_existinguserList`))
        }
        val `_columnsuserEntry` = LinkedHashMap<String, Column>()
        `_columnsuserEntry`.put("itemId", Column("itemId", "TEXT", true, 0, null, 1))
        `_columnsuserEntry`.put("itemType", Column("itemType", "TEXT", true, 0, null, 1))
        `_columnsuserEntry`.put("itemName", Column("itemName", "TEXT", false, 0, null, 1))
        `_columnsuserEntry`.put("itemLat", Column("itemLat", "REAL", false, 0, null, 1))
        `_columnsuserEntry`.put("itemLong", Column("itemLong", "REAL", false, 0, null, 1))
        `_columnsuserEntry`.put("order", Column("order", "INTEGER", true, 0, null, 1))
        `_columnsuserEntry`.put("parkCode", Column("parkCode", "TEXT", true, 0, null, 1))
        `_columnsuserEntry`.put("note", Column("note", "TEXT", true, 0, null, 1))
        `_columnsuserEntry`.put("userListId", Column("userListId", "INTEGER", true, 0, null, 1))
        `_columnsuserEntry`.put("id", Column("id", "INTEGER", true, 1, null, 1))
        val `_foreignKeysuserEntry` = LinkedHashSet<ForeignKey>()
        val `_indicesuserEntry` = LinkedHashSet<Index>()
        val `_infouserEntry` = TableInfo("UserEntry", `_columnsuserEntry`, `_foreignKeysuserEntry`, `_indicesuserEntry`)
        val `_existinguserEntry` = reader.read(connection, "UserEntry")
        if (!`_infouserEntry`.equals(`_existinguserEntry`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("UserEntry(gov.fendabex.mobileapp.data.entity.UserListEntryEntity).\n" + " Expected:\n" + `_infouserEntry` + "\n" + " Found:\n" + `_existinguserEntry`))
        }
        val `_columnsparkCacheEntity` = LinkedHashMap<String, Column>()
        `_columnsparkCacheEntity`.put("parkCode", Column("parkCode", "TEXT", true, 1, null, 1))
        `_columnsparkCacheEntity`.put("lastModifiedTimestamp", Column("lastModifiedTimestamp", "INTEGER", true, 0, null, 1))
        `_columnsparkCacheEntity`.put("placesStored", Column("placesStored", "INTEGER", true, 0, null, 1))
        `_columnsparkCacheEntity`.put("campgroundsStored", Column("campgroundsStored", "INTEGER", true, 0, null, 1))
        `_columnsparkCacheEntity`.put("thingsToDoStored", Column("thingsToDoStored", "INTEGER", true, 0, null, 1))
        `_columnsparkCacheEntity`.put("visitorCentersStored", Column("visitorCentersStored", "INTEGER", true, 0, null, 1))
        `_columnsparkCacheEntity`.put("locationCategoriesStored", Column("locationCategoriesStored", "INTEGER", true, 0, null, 1))
        `_columnsparkCacheEntity`.put("amenitiesStored", Column("amenitiesStored", "INTEGER", true, 0, null, 1))
        `_columnsparkCacheEntity`.put("parkStored", Column("parkStored", "INTEGER", true, 0, null, 1))
        `_columnsparkCacheEntity`.put("passportStampStored", Column("passportStampStored", "INTEGER", true, 0, null, 1))
        `_columnsparkCacheEntity`.put("tourStored", Column("tourStored", "INTEGER", true, 0, null, 1))
        `_columnsparkCacheEntity`.put("volunteerOpportunitiesStored", Column("volunteerOpportunitiesStored", "INTEGER", true, 0, null, 1))
        `_columnsparkCacheEntity`.put("entranceStored", Column("entranceStored", "INTEGER", true, 0, null, 1))
        `_columnsparkCacheEntity`.put("webcamStored", Column("webcamStored", "INTEGER", true, 0, "0", 1))
        `_columnsparkCacheEntity`.put("eventsStored", Column("eventsStored", "INTEGER", true, 0, "0", 1))
        `_columnsparkCacheEntity`.put("gftsStored", Column("gftsStored", "INTEGER", true, 0, "0", 1))
        `_columnsparkCacheEntity`.put("trailsStored", Column("trailsStored", "INTEGER", true, 0, "0", 1))
        val `_foreignKeysparkCacheEntity` = LinkedHashSet<ForeignKey>()
        val `_indicesparkCacheEntity` = LinkedHashSet<Index>()
        val `_infoparkCacheEntity` = TableInfo("ParkCacheEntity", `_columnsparkCacheEntity`, `_foreignKeysparkCacheEntity`,
            `_indicesparkCacheEntity`)
        val `_existingparkCacheEntity` = reader.read(connection, "ParkCacheEntity")
        if (!`_infoparkCacheEntity`.equals(`_existingparkCacheEntity`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("ParkCacheEntity(gov.fendabex.mobileapp.data.entity.ParkCacheEntity).\n" + " Expected:\n" + `_infoparkCacheEntity` + "\n" + " Found:\n" + `_existingparkCacheEntity`))
        }
        // id is put last with key position 1. parkCode is notNull but has key position 0, so the
        // key is the id alone.
        val `_columnsvisitsEntry` = LinkedHashMap<String, Column>()
        `_columnsvisitsEntry`.put("parkCode", Column("parkCode", "TEXT", true, 0, null, 1))
        `_columnsvisitsEntry`.put("year", Column("year", "INTEGER", false, 0, null, 1))
        `_columnsvisitsEntry`.put("startDate", Column("startDate", "INTEGER", false, 0, null, 1))
        `_columnsvisitsEntry`.put("endDate", Column("endDate", "INTEGER", false, 0, null, 1))
        `_columnsvisitsEntry`.put("pinOrder", Column("pinOrder", "INTEGER", true, 0, null, 1))
        `_columnsvisitsEntry`.put("hasManualDates", Column("hasManualDates", "INTEGER", true, 0, null, 1))
        `_columnsvisitsEntry`.put("id", Column("id", "TEXT", true, 1, null, 1))
        val `_foreignKeysvisitsEntry` = LinkedHashSet<ForeignKey>()
        val `_indicesvisitsEntry` = LinkedHashSet<Index>()
        val `_infovisitsEntry` = TableInfo("VisitsEntry", `_columnsvisitsEntry`, `_foreignKeysvisitsEntry`, `_indicesvisitsEntry`)
        val `_existingvisitsEntry` = reader.read(connection, "VisitsEntry")
        if (!`_infovisitsEntry`.equals(`_existingvisitsEntry`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("VisitsEntry(gov.fendabex.mobileapp.visits.data.visits.VisitsEntry).\n" + " Expected:\n" + `_infovisitsEntry` + "\n" + " Found:\n" + `_existingvisitsEntry`))
        }
        val `_columnsmediaItemEntry` = LinkedHashMap<String, Column>()
        `_columnsmediaItemEntry`.put("referenceUri", Column("referenceUri", "TEXT", true, 1, null, 1))
        `_columnsmediaItemEntry`.put("date", Column("date", "INTEGER", true, 0, null, 1))
        `_columnsmediaItemEntry`.put("lat", Column("lat", "REAL", true, 0, null, 1))
        `_columnsmediaItemEntry`.put("lng", Column("lng", "REAL", true, 0, null, 1))
        `_columnsmediaItemEntry`.put("parkCode", Column("parkCode", "TEXT", true, 0, null, 1))
        val `_foreignKeysmediaItemEntry` = LinkedHashSet<ForeignKey>()
        val `_indicesmediaItemEntry` = LinkedHashSet<Index>()
        val `_infomediaItemEntry` = TableInfo("MediaItemEntry", `_columnsmediaItemEntry`, `_foreignKeysmediaItemEntry`,
            `_indicesmediaItemEntry`)
        val `_existingmediaItemEntry` = reader.read(connection, "MediaItemEntry")
        if (!`_infomediaItemEntry`.equals(`_existingmediaItemEntry`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("MediaItemEntry(gov.fendabex.mobileapp.visits.data.visits.MediaItemEntry).\n" + " Expected:\n" + `_infomediaItemEntry` + "\n" + " Found:\n" + `_existingmediaItemEntry`))
        }
        // This is one of the three tables whose expected shape has foreign keys and indexes, so
        // its sets below are filled instead of left empty.
        val `_columnsvisitsMediaRelationEntry` = LinkedHashMap<String, Column>()
        `_columnsvisitsMediaRelationEntry`.put("id", Column("id", "INTEGER", true, 1, null, 1))
        `_columnsvisitsMediaRelationEntry`.put("mediaId", Column("mediaId", "TEXT", true, 0, null, 1))
        `_columnsvisitsMediaRelationEntry`.put("visitsId", Column("visitsId", "TEXT", false, 0, null, 1))
        `_columnsvisitsMediaRelationEntry`.put("isManual", Column("isManual", "INTEGER", true, 0, null, 1))
        `_columnsvisitsMediaRelationEntry`.put("hidden", Column("hidden", "INTEGER", true, 0, null, 1))
        `_columnsvisitsMediaRelationEntry`.put("favorite", Column("favorite", "INTEGER", true, 0, null, 1))
        `_columnsvisitsMediaRelationEntry`.put("cover", Column("cover", "INTEGER", true, 0, null, 1))
        `_columnsvisitsMediaRelationEntry`.put("deleted", Column("deleted", "INTEGER", true, 0, null, 1))
        val `_foreignKeysvisitsMediaRelationEntry` = LinkedHashSet<ForeignKey>()
        // ForeignKey takes the parent table, then the delete rule, then the update rule, then the
        // child columns and the parent columns. Here "CASCADE" is the delete rule and "NO ACTION"
        // the update rule, the reverse of the ON UPDATE ... ON DELETE order in the CREATE text.
        `_foreignKeysvisitsMediaRelationEntry`.add(ForeignKey("MediaItemEntry", "CASCADE", "NO ACTION",
            listOf("mediaId"), listOf("referenceUri")))
        // For visitsId the delete rule is "SET NULL" and the update rule is "CASCADE", matching ON
        // UPDATE CASCADE ON DELETE SET NULL. Swapping these two strings would make this table fail
        // the check.
        `_foreignKeysvisitsMediaRelationEntry`.add(ForeignKey("VisitsEntry", "SET NULL", "CASCADE",
            listOf("visitsId"), listOf("id")))
        val `_indicesvisitsMediaRelationEntry` = LinkedHashSet<Index>()
        // Index takes a name, a unique flag, columns and their sort orders. The names must match
        // the CREATE INDEX names exactly, and "ASC" stands for the default order the CREATE INDEX
        // statements use.
        `_indicesvisitsMediaRelationEntry`.add(Index("index_VisitsMediaRelationEntry_mediaId", false,
            listOf("mediaId"), listOf("ASC")))
        `_indicesvisitsMediaRelationEntry`.add(Index("index_VisitsMediaRelationEntry_visitsId", false,
            listOf("visitsId"), listOf("ASC")))
        // unique is true only for this two-column index. Both columns are listed in the same order
        // as in its CREATE INDEX, each with "ASC".
        `_indicesvisitsMediaRelationEntry`.add(Index("index_VisitsMediaRelationEntry_mediaId_visitsId", true,
            listOf("mediaId", "visitsId"), listOf("ASC", "ASC")))
        val `_infovisitsMediaRelationEntry` = TableInfo("VisitsMediaRelationEntry", `_columnsvisitsMediaRelationEntry`,
            `_foreignKeysvisitsMediaRelationEntry`, `_indicesvisitsMediaRelationEntry`)
        val `_existingvisitsMediaRelationEntry` = reader.read(connection, "VisitsMediaRelationEntry")
        if (!`_infovisitsMediaRelationEntry`.equals(`_existingvisitsMediaRelationEntry`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("VisitsMediaRelationEntry(gov.fendabex.mobileapp.visits.data.visits.VisitsMediaRelationEntry).\n" + " Expected:\n" + `_infovisitsMediaRelationEntry` + "\n" + " Found:\n" + `_existingvisitsMediaRelationEntry`))
        }
        // The local names say autoTour while the table string is SyreToPreview. Only the strings
        // passed to TableInfo and reader.read decide which table is checked.
        val `_columnsautoTourPreview` = LinkedHashMap<String, Column>()
        `_columnsautoTourPreview`.put("id", Column("id", "TEXT", true, 1, null, 1))
        `_columnsautoTourPreview`.put("last_modified_timestamp", Column("last_modified_timestamp", "TEXT", true, 0,
            null, 1))
        `_columnsautoTourPreview`.put("duration_max", Column("duration_max", "TEXT", false, 0, null, 1))
        `_columnsautoTourPreview`.put("duration_min", Column("duration_min", "TEXT", false, 0, null, 1))
        `_columnsautoTourPreview`.put("duration_unit", Column("duration_unit", "TEXT", false, 0, null, 1))
        `_columnsautoTourPreview`.put("latitude", Column("latitude", "REAL", false, 0, null, 1))
        `_columnsautoTourPreview`.put("longitude", Column("longitude", "REAL", false, 0, null, 1))
        `_columnsautoTourPreview`.put("park_code", Column("park_code", "TEXT", false, 0, null, 1))
        `_columnsautoTourPreview`.put("park_name", Column("park_name", "TEXT", false, 0, null, 1))
        `_columnsautoTourPreview`.put("stop_count", Column("stop_count", "INTEGER", false, 0, null, 1))
        `_columnsautoTourPreview`.put("title", Column("title", "TEXT", false, 0, null, 1))
        `_columnsautoTourPreview`.put("type", Column("type", "TEXT", false, 0, null, 1))
        val `_foreignKeysautoTourPreview` = LinkedHashSet<ForeignKey>()
        val `_indicesautoTourPreview` = LinkedHashSet<Index>()
        // The name passed here is SyreToPreview, matching the CREATE and the DROP, even though the
        // local variables are named after autoTourPreview.
        val `_infoautoTourPreview` = TableInfo("SyreToPreview", `_columnsautoTourPreview`, `_foreignKeysautoTourPreview`,
            `_indicesautoTourPreview`)
        val `_existingautoTourPreview` = reader.read(connection, "SyreToPreview")
        if (!`_infoautoTourPreview`.equals(`_existingautoTourPreview`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("SyreToPreview(gov.fendabex.mobileapp.data.entity.SyreToPreviewEntity).\n" + " Expected:\n" + `_infoautoTourPreview` + "\n" + " Found:\n" + `_existingautoTourPreview`))
        }
        val `_columnsautoTourInfo` = LinkedHashMap<String, Column>()
        `_columnsautoTourInfo`.put("id", Column("id", "TEXT", true, 1, null, 1))
        `_columnsautoTourInfo`.put("last_modified_timestamp", Column("last_modified_timestamp", "TEXT", true, 0,
            null, 1))
        `_columnsautoTourInfo`.put("title", Column("title", "TEXT", true, 0, null, 1))
        `_columnsautoTourInfo`.put("description", Column("description", "TEXT", true, 0, null, 1))
        `_columnsautoTourInfo`.put("type", Column("type", "TEXT", true, 0, null, 1))
        `_columnsautoTourInfo`.put("duration_min", Column("duration_min", "TEXT", true, 0, null, 1))
        `_columnsautoTourInfo`.put("duration_max", Column("duration_max", "TEXT", true, 0, null, 1))
        `_columnsautoTourInfo`.put("duration_unit", Column("duration_unit", "TEXT", true, 0, null, 1))
        `_columnsautoTourInfo`.put("code", Column("code", "TEXT", true, 0, null, 1))
        `_columnsautoTourInfo`.put("full_name", Column("full_name", "TEXT", true, 0, null, 1))
        `_columnsautoTourInfo`.put("states", Column("states", "TEXT", false, 0, null, 1))
        `_columnsautoTourInfo`.put("designation", Column("designation", "TEXT", false, 0, null, 1))
        `_columnsautoTourInfo`.put("url", Column("url", "TEXT", false, 0, null, 1))
        `_columnsautoTourInfo`.put("name", Column("name", "TEXT", false, 0, null, 1))
        `_columnsautoTourInfo`.put("image_url", Column("image_url", "TEXT", true, 0, null, 1))
        `_columnsautoTourInfo`.put("audio_url", Column("audio_url", "TEXT", true, 0, null, 1))
        val `_foreignKeysautoTourInfo` = LinkedHashSet<ForeignKey>()
        val `_indicesautoTourInfo` = LinkedHashSet<Index>()
        val `_infoautoTourInfo` = TableInfo("SyreToInfo", `_columnsautoTourInfo`, `_foreignKeysautoTourInfo`, `_indicesautoTourInfo`)
        val `_existingautoTourInfo` = reader.read(connection, "SyreToInfo")
        if (!`_infoautoTourInfo`.equals(`_existingautoTourInfo`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("SyreToInfo(gov.fendabex.mobileapp.data.entity.SyreToInfoEntity).\n" + " Expected:\n" + `_infoautoTourInfo` + "\n" + " Found:\n" + `_existingautoTourInfo`))
        }
        val `_columnsautoTourStops` = LinkedHashMap<String, Column>()
        `_columnsautoTourStops`.put("id", Column("id", "TEXT", true, 1, null, 1))
        `_columnsautoTourStops`.put("tour_id", Column("tour_id", "TEXT", true, 0, null, 1))
        `_columnsautoTourStops`.put("significance", Column("significance", "TEXT", true, 0, null, 1))
        `_columnsautoTourStops`.put("asset_id", Column("asset_id", "TEXT", false, 0, null, 1))
        `_columnsautoTourStops`.put("asset_name", Column("asset_name", "TEXT", true, 0, null, 1))
        `_columnsautoTourStops`.put("asset_type", Column("asset_type", "TEXT", true, 0, null, 1))
        // Expected as TEXT NOT NULL. Changing ordinal to INTEGER in the CREATE would also need
        // this line changed and a migration that rebuilds SyreToStops, since SQLite cannot change
        // a column's type in place.
        `_columnsautoTourStops`.put("ordinal", Column("ordinal", "TEXT", true, 0, null, 1))
        `_columnsautoTourStops`.put("directions_to_next_stop", Column("directions_to_next_stop", "TEXT", true, 0,
            null, 1))
        `_columnsautoTourStops`.put("audio_transcript", Column("audio_transcript", "TEXT", false, 0, null, 1))
        `_columnsautoTourStops`.put("audio_file_url", Column("audio_file_url", "TEXT", false, 0, null, 1))
        `_columnsautoTourStops`.put("direction_image_url", Column("direction_image_url", "TEXT", false, 0, null, 1))
        `_columnsautoTourStops`.put("direction_audio_url", Column("direction_audio_url", "TEXT", false, 0, null, 1))
        `_columnsautoTourStops`.put("autoplay_location_latitude", Column("autoplay_location_latitude", "REAL", false,
            0, null, 1))
        `_columnsautoTourStops`.put("autoplay_location_longitude", Column("autoplay_location_longitude", "REAL", false,
            0, null, 1))
        `_columnsautoTourStops`.put("autoplay_radius", Column("autoplay_radius", "INTEGER", false, 0, null, 1))
        val `_foreignKeysautoTourStops` = LinkedHashSet<ForeignKey>()
        // Delete rule "CASCADE", update rule "NO ACTION", child column tour_id and parent column
        // id, matching the FOREIGN KEY clause in the SyreToStops CREATE.
        `_foreignKeysautoTourStops`.add(ForeignKey("SyreToInfo", "CASCADE", "NO ACTION", listOf("tour_id"), listOf("id")))
        val `_indicesautoTourStops` = LinkedHashSet<Index>()
        // A single non-unique index on tour_id. Its name must equal the name in the CREATE INDEX
        // for the sets to compare equal.
        `_indicesautoTourStops`.add(Index("index_SyreToStops_tour_id", false, listOf("tour_id"), listOf("ASC")))
        val `_infoautoTourStops` = TableInfo("SyreToStops", `_columnsautoTourStops`, `_foreignKeysautoTourStops`,
            `_indicesautoTourStops`)
        val `_existingautoTourStops` = reader.read(connection, "SyreToStops")
        if (!`_infoautoTourStops`.equals(`_existingautoTourStops`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("SyreToStops(gov.fendabex.mobileapp.data.entity.SyreToStopEntity).\n" + " Expected:\n" + `_infoautoTourStops` + "\n" + " Found:\n" + `_existingautoTourStops`))
        }
        val `_columnsautoPodcastEntity` = LinkedHashMap<String, Column>()
        `_columnsautoPodcastEntity`.put("id", Column("id", "TEXT", true, 1, null, 1))
        `_columnsautoPodcastEntity`.put("last_modified_timestamp", Column("last_modified_timestamp", "TEXT", true, 0,
            null, 1))
        `_columnsautoPodcastEntity`.put("title", Column("title", "TEXT", false, 0, null, 1))
        `_columnsautoPodcastEntity`.put("description", Column("description", "TEXT", false, 0, null, 1))
        `_columnsautoPodcastEntity`.put("relatedParks", Column("relatedParks", "TEXT", true, 0, null, 1))
        `_columnsautoPodcastEntity`.put("cover_alt_text", Column("cover_alt_text", "TEXT", false, 0, null, 1))
        `_columnsautoPodcastEntity`.put("cover_url", Column("cover_url", "TEXT", false, 0, null, 1))
        `_columnsautoPodcastEntity`.put("link_rss", Column("link_rss", "TEXT", false, 0, null, 1))
        val `_foreignKeysautoPodcastEntity` = LinkedHashSet<ForeignKey>()
        val `_indicesautoPodcastEntity` = LinkedHashSet<Index>()
        val `_infoautoPodcastEntity` = TableInfo("AutoPodcastEntity", `_columnsautoPodcastEntity`, `_foreignKeysautoPodcastEntity`,
            `_indicesautoPodcastEntity`)
        val `_existingautoPodcastEntity` = reader.read(connection, "AutoPodcastEntity")
        if (!`_infoautoPodcastEntity`.equals(`_existingautoPodcastEntity`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("AutoPodcastEntity(gov.fendabex.mobileapp.data.entity.AutoPodcastPreviewEntity).\n" + " Expected:\n" + `_infoautoPodcastEntity` + "\n" + " Found:\n" + `_existingautoPodcastEntity`))
        }
        val `_columnsautoPodcastEpisodeEntity` = LinkedHashMap<String, Column>()
        `_columnsautoPodcastEpisodeEntity`.put("id", Column("id", "INTEGER", true, 1, null, 1))
        `_columnsautoPodcastEpisodeEntity`.put("podcast_id", Column("podcast_id", "TEXT", true, 0, null, 1))
        `_columnsautoPodcastEpisodeEntity`.put("saved_timestamp", Column("saved_timestamp", "INTEGER", true, 0,
            null, 1))
        `_columnsautoPodcastEpisodeEntity`.put("title", Column("title", "TEXT", false, 0, null, 1))
        `_columnsautoPodcastEpisodeEntity`.put("author", Column("author", "TEXT", false, 0, null, 1))
        `_columnsautoPodcastEpisodeEntity`.put("summary", Column("summary", "TEXT", false, 0, null, 1))
        `_columnsautoPodcastEpisodeEntity`.put("season", Column("season", "INTEGER", false, 0, null, 1))
        `_columnsautoPodcastEpisodeEntity`.put("episode", Column("episode", "INTEGER", false, 0, null, 1))
        `_columnsautoPodcastEpisodeEntity`.put("pubDate", Column("pubDate", "TEXT", false, 0, null, 1))
        `_columnsautoPodcastEpisodeEntity`.put("podcast_title", Column("podcast_title", "TEXT", false, 0, null, 1))
        `_columnsautoPodcastEpisodeEntity`.put("image_url", Column("image_url", "TEXT", false, 0, null, 1))
        `_columnsautoPodcastEpisodeEntity`.put("audio_url", Column("audio_url", "TEXT", true, 0, null, 1))
        val `_foreignKeysautoPodcastEpisodeEntity` = LinkedHashSet<ForeignKey>()
        // Same rule pair as SyreToStops: deleting a podcast removes its episodes, and updates of
        // the parent id are NO ACTION.
        `_foreignKeysautoPodcastEpisodeEntity`.add(ForeignKey("AutoPodcastEntity", "CASCADE", "NO ACTION",
            listOf("podcast_id"), listOf("id")))
        val `_indicesautoPodcastEpisodeEntity` = LinkedHashSet<Index>()
        `_indicesautoPodcastEpisodeEntity`.add(Index("index_AutoPodcastEpisodeEntity_podcast_id", false,
            listOf("podcast_id"), listOf("ASC")))
        val `_infoautoPodcastEpisodeEntity` = TableInfo("AutoPodcastEpisodeEntity", `_columnsautoPodcastEpisodeEntity`,
            `_foreignKeysautoPodcastEpisodeEntity`, `_indicesautoPodcastEpisodeEntity`)
        val `_existingautoPodcastEpisodeEntity` = reader.read(connection, "AutoPodcastEpisodeEntity")
        if (!`_infoautoPodcastEpisodeEntity`.equals(`_existingautoPodcastEpisodeEntity`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("AutoPodcastEpisodeEntity(gov.fendabex.mobileapp.data.entity.AutoPodcastEpisodeEntity).\n" + " Expected:\n" + `_infoautoPodcastEpisodeEntity` + "\n" + " Found:\n" + `_existingautoPodcastEpisodeEntity`))
        }
        val `_columnsautoFeaturedEpisodeEntity` = LinkedHashMap<String, Column>()
        `_columnsautoFeaturedEpisodeEntity`.put("id", Column("id", "TEXT", true, 1, null, 1))
        `_columnsautoFeaturedEpisodeEntity`.put("podcast_id", Column("podcast_id", "TEXT", true, 0, null, 1))
        `_columnsautoFeaturedEpisodeEntity`.put("title", Column("title", "TEXT", false, 0, null, 1))
        `_columnsautoFeaturedEpisodeEntity`.put("image_url", Column("image_url", "TEXT", false, 0, null, 1))
        `_columnsautoFeaturedEpisodeEntity`.put("imageAltText", Column("imageAltText", "TEXT", false, 0, null, 1))
        // The set stays empty because AutoFeaturedEpisodeEntity declares no FOREIGN KEY, even
        // though it has a podcast_id column like AutoPodcastEpisodeEntity.
        val `_foreignKeysautoFeaturedEpisodeEntity` = LinkedHashSet<ForeignKey>()
        val `_indicesautoFeaturedEpisodeEntity` = LinkedHashSet<Index>()
        val `_infoautoFeaturedEpisodeEntity` = TableInfo("AutoFeaturedEpisodeEntity", `_columnsautoFeaturedEpisodeEntity`,
            `_foreignKeysautoFeaturedEpisodeEntity`, `_indicesautoFeaturedEpisodeEntity`)
        val `_existingautoFeaturedEpisodeEntity` = reader.read(connection, "AutoFeaturedEpisodeEntity")
        if (!`_infoautoFeaturedEpisodeEntity`.equals(`_existingautoFeaturedEpisodeEntity`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("AutoFeaturedEpisodeEntity(gov.fendabex.mobileapp.data.entity.AutoFeaturedEpisodeEntity).\n" + " Expected:\n" + `_infoautoFeaturedEpisodeEntity` + "\n" + " Found:\n" + `_existingautoFeaturedEpisodeEntity`))
        }
        val `_columnswebcamListings` = LinkedHashMap<String, Column>()
        `_columnswebcamListings`.put("id", Column("id", "TEXT", true, 1, null, 1))
        `_columnswebcamListings`.put("description", Column("description", "TEXT", false, 0, null, 1))
        `_columnswebcamListings`.put("images", Column("images", "TEXT", false, 0, null, 1))
        `_columnswebcamListings`.put("isStreaming", Column("isStreaming", "INTEGER", false, 0, null, 1))
        `_columnswebcamListings`.put("latitude", Column("latitude", "REAL", false, 0, null, 1))
        `_columnswebcamListings`.put("longitude", Column("longitude", "REAL", false, 0, null, 1))
        `_columnswebcamListings`.put("relatedParks", Column("relatedParks", "TEXT", false, 0, null, 1))
        `_columnswebcamListings`.put("status", Column("status", "TEXT", false, 0, null, 1))
        `_columnswebcamListings`.put("statusMessage", Column("statusMessage", "TEXT", false, 0, null, 1))
        `_columnswebcamListings`.put("tags", Column("tags", "TEXT", false, 0, null, 1))
        `_columnswebcamListings`.put("title", Column("title", "TEXT", false, 0, null, 1))
        `_columnswebcamListings`.put("url", Column("url", "TEXT", false, 0, null, 1))
        `_columnswebcamListings`.put("aspectRatio", Column("aspectRatio", "REAL", false, 0, null, 1))
        `_columnswebcamListings`.put("webcamUrl", Column("webcamUrl", "TEXT", false, 0, null, 1))
        `_columnswebcamListings`.put("relatedParkCodes", Column("relatedParkCodes", "TEXT", false, 0, null, 1))
        val `_foreignKeyswebcamListings` = LinkedHashSet<ForeignKey>()
        val `_indiceswebcamListings` = LinkedHashSet<Index>()
        val `_infowebcamListings` = TableInfo("WebcamListings", `_columnswebcamListings`, `_foreignKeyswebcamListings`,
            `_indiceswebcamListings`)
        val `_existingwebcamListings` = reader.read(connection, "WebcamListings")
        if (!`_infowebcamListings`.equals(`_existingwebcamListings`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("WebcamListings(gov.fendabex.mobileapp.park.data.response.webcams.WebcamListingDataResponse).\n" + " Expected:\n" + `_infowebcamListings` + "\n" + " Found:\n" + `_existingwebcamListings`))
        }
        // Two NOT NULL TEXT columns with id at key position 1, so date is required but not part of
        // the key.
        val `_columnssavedEvents` = LinkedHashMap<String, Column>()
        `_columnssavedEvents`.put("id", Column("id", "TEXT", true, 1, null, 1))
        `_columnssavedEvents`.put("date", Column("date", "TEXT", true, 0, null, 1))
        val `_foreignKeyssavedEvents` = LinkedHashSet<ForeignKey>()
        val `_indicessavedEvents` = LinkedHashSet<Index>()
        val `_infosavedEvents` = TableInfo("SavedEvents", `_columnssavedEvents`, `_foreignKeyssavedEvents`, `_indicessavedEvents`)
        val `_existingsavedEvents` = reader.read(connection, "SavedEvents")
        if (!`_infosavedEvents`.equals(`_existingsavedEvents`)) {
          return RoomOpenDelegate.ValidationResult(false,
              ("SavedEvents(gov.fendabex.mobileapp.park.data.response.entity.SavedEventsDataResponse).\n" + " Expected:\n" + `_infosavedEvents` + "\n" + " Found:\n" + `_existingsavedEvents`))
        }
        // Reached only when every listed table matched. room_master_table and any extra table in
        // the file are not checked, so a leftover table does not fail validation.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    // A new anonymous object is built on each call; nothing here keeps it.
    return _destructed
  }

  /**
   * The field it reads builds ParkCacheDao, and the interface it returns is EntityDao2; the table
   * whose name matches is ParkCacheEntity.
   */
  override fun parkCacheDao(): EntityDao2 {
    // this.parkCacheDao is the Lazy field, not this function; the two share a name. getRequiredTypeConverterClasses() pairs
    // ParkCacheDao with EntityDao2, the same type cast here.
    return this.parkCacheDao.value as EntityDao2
  }

  /**
   * The field and this function share a name. Inside the body, this.mapCoordinatesDao without
   * parentheses is the Lazy property, so the call does not recurse into itself.
   */
  override fun mapCoordinatesDao(): MapCoordinatesDao {
    return this.mapCoordinatesDao.value as MapCoordinatesDao
  }

  /**
   * Maps each DAO interface that the accessors cast to onto the list of converter classes it needs
   * supplied, and every list here is emptyList(). The keys are interface types, not the classes
   * built in the Lazy fields: EntityDao2 stands for what parkCacheDao() returns and EntityDaoBase
   * for what mapDownloadedSizeDao() returns.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _result = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    _result.put(NewsDao::class, emptyList())
    // EventsDao here and EventDao further down are separate keys: the first is what eventsDao()
    // returns, the second what iemRoomExhibitDao() returns.
    _result.put(EventsDao::class, emptyList())
    _result.put(ParksDao::class, emptyList())
    _result.put(StatesDao::class, emptyList())
    _result.put(ActivitiesDao::class, emptyList())
    _result.put(TopicsDao::class, emptyList())
    _result.put(VisitorCenterDao2::class, emptyList())
    _result.put(CampgroundsDao::class, emptyList())
    _result.put(ThingsToDoDao::class, emptyList())
    _result.put(ParksOfflineStorageDao::class, emptyList())
    _result.put(EntityDao2::class, emptyList())
    _result.put(MapCoordinatesDao::class, emptyList())
    _result.put(ToursDao::class, emptyList())
    _result.put(PlacesDao::class, emptyList())
    _result.put(TrailsDao::class, emptyList())
    _result.put(PassportStampDao::class, emptyList())
    _result.put(BaseFeaturedParkDao::class, emptyList())
    _result.put(TypeAheadDao::class, emptyList())
    _result.put(PlaceTypeAheadDao::class, emptyList())
    _result.put(EntityDao::class, emptyList())
    _result.put(AmenitiesDao::class, emptyList())
    _result.put(LocationCategoryDao::class, emptyList())
    _result.put(FavoritesBaseDao::class, emptyList())
    _result.put(MyListDao::class, emptyList())
    _result.put(MyListParkDao::class, emptyList())
    _result.put(NotificationsDao::class, emptyList())
    _result.put(EntityDaoBase::class, emptyList())
    _result.put(AmenitiesCategoriesDao::class, emptyList())
    _result.put(EntityDao3::class, emptyList())
    // AlertDao is the key for what iemExhibitDao() returns, and AmenityRefreshTemplate below is
    // the key for what arParkDataDao() returns. Key names need not match the DAO class built.
    _result.put(AlertDao::class, emptyList())
    _result.put(EventDao::class, emptyList())
    _result.put(IemRoomsDao::class, emptyList())
    _result.put(AmenityRefreshTemplate::class, emptyList())
    _result.put(UserListDao::class, emptyList())
    _result.put(AutoToursDao::class, emptyList())
    _result.put(AutoPodcastDao::class, emptyList())
    _result.put(VisitsDao::class, emptyList())
    _result.put(MediaItemDao::class, emptyList())
    _result.put(VisitsMediaRelationDao::class, emptyList())
    _result.put(WebcamsDao::class, emptyList())
    _result.put(SavedEventsDao::class, emptyList())
    return _result
  }

  override fun entranceDao(): EntityDao3 {
    // The field and the function share the name entranceDao. getRequiredTypeConverterClasses() pairs EntranceDao with
    // EntityDao3.
    return this.entranceDao.value as EntityDao3
  }

  /**
   * The field is savedEventsDao2. The returned interface, SavedEventsDao, is also its key in
   * getRequiredTypeConverterClasses().
   */
  override fun savedEventsDao(): SavedEventsDao {
    return this.savedEventsDao2.value as SavedEventsDao
  }

  override fun parksDao(): ParksDao {
    // The field named parksDao holds a ParksDao, which is cast to ParksDao2. getRequiredTypeConverterClasses() registers the
    // same pair.
    return this.parksDao.value as ParksDao
  }

  /**
   * Reads parkOfflineStorageDaoImpl, whose name lacks the s in parksOfflineStorageDao.
   * ParksOfflineStorageDao is also its key in getRequiredTypeConverterClasses().
   */
  override fun parksOfflineStorageDao(): ParksOfflineStorageDao {
    return this.parkOfflineStorageDaoImpl.value as ParksOfflineStorageDao
  }

  /**
   * Reads passportCenterDao. The interface and its converter-map key are PassportStampDao, while
   * the matching table is PassportCenters.
   */
  override fun passportStampDao(): PassportStampDao {
    return this.passportCenterDao.value as PassportStampDao
  }

  override fun placesDao(): PlacesDao {
    return this.placesDao2.value as PlacesDao
  }

  override fun statesDao(): StatesDao {
    return this.statesDao2.value as StatesDao
  }

  override fun thingsToDoDao(): ThingsToDoDao {
    return this.thingsToDoDao2.value as ThingsToDoDao
  }

  override fun topicsDao(): TopicsDao {
    return this.topicsDao2.value as TopicsDao
  }

  /**
   * Reads tourDao, built as TourDao and returned as ToursDao.
   */
  override fun toursDao(): ToursDao {
    return this.tourDao.value as ToursDao
  }

  override fun trailsDao(): TrailsDao {
    return this.trailDao.value as TrailsDao
  }

  override fun typeAheadParksDao(): TypeAheadDao {
    // The field and the function share a name. The field holds TypeAheadParksDao, cast to
    // TypeAheadParksDao2 as in getRequiredTypeConverterClasses().
    return this.typeAheadParksDao.value as TypeAheadDao
  }

  override fun placeTypeAheadDao(): PlaceTypeAheadDao {
    // The field and the function share a name. PlaceTypeAheadDao is cast to PlaceTypeAheadDao2,
    // matching getRequiredTypeConverterClasses().
    return this.placeTypeAheadDao.value as PlaceTypeAheadDao
  }

  override fun userListDao(): UserListDao {
    return this.userListDaoImpl.value as UserListDao
  }

  /**
   * The type argument is erased at runtime, so the cast checks only that the object is a
   * VisitorCenterDao2. A wrong type argument would show up later as a ClassCastException where an
   * element is used, not here.
   */
  override fun visitorCenterDao(): VisitorCenterDao2<VisitorCenterDataResponse> {
    // The field visitorCenterDao holds VisitorCenterDao, cast to VisitorCenterDao2 as registered
    // in getRequiredTypeConverterClasses().
    return this.visitorCenterDao.value as VisitorCenterDao2<VisitorCenterDataResponse>
  }

  override fun visitsDao(): VisitsDao {
    return this.visitsDao2.value as VisitsDao
  }

  override fun visitsMediaRelationDao(): VisitsMediaRelationDao {
    return this.visitsMediaRelationDaoImpl.value as VisitsMediaRelationDao
  }

  /**
   * Like visitorCenterDao(), the <VolunteerOpportunitiesDataResponse> argument is not checked at
   * runtime. Only the EntityDao part of the cast is verified.
   */
  override fun volunteerOpportunityDao(): EntityDao<VolunteerOpportunitiesDataResponse> {
    // The field and the function share a name. VolunteerOpportunityDao is cast to EntityDao, the
    // key getRequiredTypeConverterClasses() uses for it.
    return this.volunteerOpportunityDao.value as EntityDao<VolunteerOpportunitiesDataResponse>
  }

  override fun webcamsDao(): WebcamsDao {
    return this.webcamListingDao.value as WebcamsDao
  }

  override fun activitiesDao(): ActivitiesDao {
    return this.activityDao.value as ActivitiesDao
  }

  /**
   * The type argument is erased, so this cast verifies only AmenitiesCategoriesDao. The DAO object
   * is built on the first call and reused from then on.
   */
  override fun amenitiesCategoriesDao(): AmenitiesCategoriesDao<AmenitiesCategoriesDataResponse> {
    return this.amenitiesCategoriesDao2.value as AmenitiesCategoriesDao<AmenitiesCategoriesDataResponse>
  }

  override fun amenitiesDao(): AmenitiesDao {
    return this.amenityDao.value as AmenitiesDao
  }

  override fun arParkDataDao(): AmenityRefreshTemplate {
    // The field and the function share a name. ArParkDataDao is cast to AmenityRefreshTemplate,
    // matching its entry in getRequiredTypeConverterClasses().
    return this.arParkDataDao.value as AmenityRefreshTemplate
  }

  override fun autoPodcastDao(): AutoPodcastDao {
    return this.autoPodcastDaoImpl.value as AutoPodcastDao
  }

  /**
   * Reads syreToDao, built as SyreToDao and returned as AutoToursDao, the key it has in
   * getRequiredTypeConverterClasses().
   */
  override fun autoToursDao(): AutoToursDao {
    return this.syreToDao.value as AutoToursDao
  }

  override fun campgroundsDao(): CampgroundsDao {
    return this.campgroundDao.value as CampgroundsDao
  }

  override fun eventsDao(): EventsDao {
    return this.eventDaoImpl.value as EventsDao
  }

  override fun favoritesDao(): FavoritesBaseDao {
    // The field and the function share a name. FavoritesDao is cast to FavoritesBaseDao as in getRequiredTypeConverterClasses().
    return this.favoritesDao.value as FavoritesBaseDao
  }

  override fun iemExhibitDao(): AlertDao {
    // The field and the function share a name. IemExhibitDao is cast to AlertDao, the key it has
    // in getRequiredTypeConverterClasses().
    return this.iemExhibitDao.value as AlertDao
  }

  override fun iemRoomExhibitDao(): EventDao {
    // The field and the function share a name. IemRoomExhibitDao is cast to EventDao, matching
    // getRequiredTypeConverterClasses(). The separate EventsDao belongs to eventsDao().
    return this.iemRoomExhibitDao.value as EventDao
  }

  override fun iemRoomsDao(): IemRoomsDao {
    return this.iemRoomDao.value as IemRoomsDao
  }

  override fun locationCategoryDao(): LocationCategoryDao {
    return this.locationCategoryDaoImpl.value as LocationCategoryDao
  }

  /**
   * As with the other generic accessors, only EntityDaoBase is checked at runtime. The
   * MapDownloadedSize type argument is taken on trust.
   */
  override fun mapDownloadedSizeDao(): EntityDaoBase<MapDownloadedSize> {
    // The field and the function share a name. MapDownloadedSizeDao is cast to EntityDaoBase as in
    // getRequiredTypeConverterClasses().
    return this.mapDownloadedSizeDao.value as EntityDaoBase<MapDownloadedSize>
  }

  override fun mediaItemDao(): MediaItemDao {
    return this.mediaItemDao2.value as MediaItemDao
  }

  override fun myListDao(): MyListDao {
    return this.myListDao2.value as MyListDao
  }

  override fun myListParkDao(): MyListParkDao {
    return this.myListParkDao2.value as MyListParkDao
  }

  /**
   * Every Migration is built with no arguments, and the autoMigrationSpecs map is not read. Each
   * object carries its own start and end version, and Room links them into a path by those
   * numbers, so a step's place in this list does not set the order it runs in.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _result = ArrayList<Migration>()
    _result.add(Migration3To4())
    _result.add(Migration4To5())
    _result.add(Migration5To6())
    _result.add(Migration6To7())
    _result.add(Migration7To8())
    _result.add(Migration8To9())
    _result.add(Migration9To10())
    _result.add(ArParkDataMigration10To11())
    _result.add(ArImageAssetsMigration11To12())
    _result.add(ParkBoundariesMigration15To16())
    _result.add(ToursTypeMigration16To17())
    _result.add(EmptyMigration17To18())
    _result.add(ParkCacheEntityMigration18To19())
    _result.add(Migration19To20())
    _result.add(Migration20To21())
    _result.add(Migration22To23())
    _result.add(Migration23To24())
    _result.add(Migration24To25())
    _result.add(Migration26To27())
    _result.add(Migration27To28())
    _result.add(Migration28To29())
    _result.add(Migration29To30())
    _result.add(Migration30To31())
    _result.add(Migration31To32())
    _result.add(Migration32To33())
    _result.add(Migration33To34())
    // The last step's name ends at 35, the version given to RoomOpenDelegate. Raising that version
    // needs a Migration whose start is 35 and whose end is the new version.
    _result.add(Migration34To35())
    return _result
  }

  override fun clearAllTables() {
    // true is passed because VisitsMediaRelationEntry, SyreToStops and AutoPodcastEpisodeEntity
    // carry foreign keys. Only rows are removed: the tables stay, and room_master_table is not
    // listed, so the stored identity hash survives. SQLite keeps AUTOINCREMENT counters for tables
    // such as Favorites or UserList in sqlite_sequence, and removing rows does not reset them, so
    // new ids continue above the old highest.
    super.performClear(true, "News", "Events", "Parks", "States", "Activities", "Topics", "VisitorCenters", "Campgrounds",
        "ThingsToDo", "ParkOfflineStorage", "Tours", "Places", "Trails", "PassportCenters", "FeaturedParks", "TypeAheadParks",
        "TypeAheadPlaces", "VolunteerOpportunities", "LocationCategory", "Amenities", "Favorites", "MyList", "MyListParks",
        "Notifications", "MapCoordinates", "MapDownloadedSize", "AmenitiesCategories", "ParkEntrances", "IemExhibits",
        "IemRoomExhibits", "IemRooms", "ArParkData", "UserList", "UserEntry", "ParkCacheEntity", "VisitsEntry", "MediaItemEntry",
        "VisitsMediaRelationEntry", "SyreToPreview", "SyreToInfo", "SyreToStops", "AutoPodcastEntity", "AutoPodcastEpisodeEntity",
        "AutoFeaturedEpisodeEntity", "WebcamListings", "SavedEvents")
  }

  /**
   * Each name listed here is tracked for changes. Writes to a table left out of this list are not
   * reported to observers of the tracker.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Left empty because no table here has FTS shadow tables, so each name is tracked as itself.
    val _shadowTablesMap = LinkedHashMap<String, String>()
    // Left empty because the schema defines no views that would need to map onto these tables.
    val _viewTables = LinkedHashMap<String, Set<String>>()
    // The names follow the same order as createAllTables, dropAllTables and clearAllTables. Each
    // must match its CREATE name exactly, since the tracker works by table name.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "News", "Events", "Parks", "States", "Activities",
        "Topics", "VisitorCenters", "Campgrounds", "ThingsToDo", "ParkOfflineStorage", "Tours", "Places",
        "Trails", "PassportCenters", "FeaturedParks", "TypeAheadParks", "TypeAheadPlaces", "VolunteerOpportunities",
        "LocationCategory", "Amenities", "Favorites", "MyList", "MyListParks", "Notifications", "MapCoordinates",
        "MapDownloadedSize", "AmenitiesCategories", "ParkEntrances", "IemExhibits", "IemRoomExhibits", "IemRooms",
        "ArParkData", "UserList", "UserEntry", "ParkCacheEntity", "VisitsEntry", "MediaItemEntry", "VisitsMediaRelationEntry",
        "SyreToPreview", "SyreToInfo", "SyreToStops", "AutoPodcastEntity", "AutoPodcastEpisodeEntity",
        "AutoFeaturedEpisodeEntity", "WebcamListings", "SavedEvents")
  }
}
