package gov.fendabex.mobileapp.data.db

import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection as b_2
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.data.dao.*
import gov.fendabex.mobileapp.park.data.response.opportunity.VolunteerOpportunitiesDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.offlinestorage.entity.MapDownloadedSize
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesCategoriesDataResponse
import dao.*
import androidx.room.RoomOpenDelegate as G_2
import androidx.room.util.TableInfo as q_2
import androidx.room.util.TableInfo.Column as a_2
import androidx.room.util.TableInfo.ForeignKey as c_2
import androidx.room.util.TableInfo.Index as d_2
import kotlin.reflect.KClass

/**
 * Each DAO field holds a Lazy that builds its implementation on first use and then reuses it. The
 * table set is written out in four places that must agree: the CREATE statements in a, the DROP
 * list in b, the expected shapes in j and the names given to InvalidationTracker in q.
 */
class NPSDatabase_Impl : NPSDatabase() {
  /**
   * lazy uses synchronized initialization by default, so concurrent first calls still build a
   * single NewsDao2 per database instance. The field is typed Lazy<Any>, so a wrong cast in an
   * accessor shows up as ClassCastException at its first call, not at compile time.
   */
  private val newsDao2: Lazy<Any> = lazy { NewsDao2(this) }

  private val eventDaoImpl: Lazy<Any> = lazy { EventDaoImpl(this) }

  private val parksDao: Lazy<Any> = lazy { ParksDao_Impl(this) }

  private val statesDao2: Lazy<Any> = lazy { StatesDao_Impl(this) }

  private val activityDao: Lazy<Any> = lazy { ActivityDao(this) }

  private val topicsDao2: Lazy<Any> = lazy { TopicsDao2_Impl(this) }

  private val visitorCenterDao: Lazy<Any> = lazy { VisitorCenterDao(this) }

  private val campgroundDao: Lazy<Any> = lazy { CampgroundDao(this) }

  private val thingsToDoDao2: Lazy<Any> = lazy { ThingsToDoDao2(this) }

  private val parkOfflineStorageDaoImpl: Lazy<Any> = lazy { ParkOfflineStorageDaoImpl(this) }

  private val parkCacheDao: Lazy<Any> = lazy { ParkCacheDao(this) }

  private val mapCoordinatesDao: Lazy<Any> = lazy { MapCoordinatesDao_Impl(this) }

  private val tourDao: Lazy<Any> = lazy { TourDao(this) }

  private val placesDao2: Lazy<Any> = lazy { PlacesDao2(this) }

  private val trailDao: Lazy<Any> = lazy { TrailDao(this) }

  private val passportCenterDao: Lazy<Any> = lazy { PassportCenterDao(this) }

  private val featuredParkDao: Lazy<Any> = lazy { FeaturedParkDao(this) }

  private val typeAheadParksDao: Lazy<Any> = lazy { TypeAheadParksDao(this) }

  private val placeTypeAheadDao: Lazy<Any> = lazy { PlaceTypeAheadDao_Impl(this) }

  private val volunteerOpportunityDao: Lazy<Any> = lazy { VolunteerOpportunityDao(this) }

  private val amenityDao: Lazy<Any> = lazy { AmenityDao(this) }

  private val locationCategoryDaoImpl: Lazy<Any> = lazy { LocationCategoryDaoImpl(this) }

  private val favoritesDao: Lazy<Any> = lazy { FavoritesDao(this) }

  private val myListDao2: Lazy<Any> = lazy { MyListDao2(this) }

  private val myListParkDao2: Lazy<Any> = lazy { MyListParkDao2(this) }

  private val notificationDaoImpl: Lazy<Any> = lazy { NotificationDaoImpl(this) }

  private val mapDownloadedSizeDao: Lazy<Any> = lazy { MapDownloadedSizeDao(this) }

  private val amenitiesCategoriesDao2: Lazy<Any> = lazy { AmenitiesCategoriesDao2(this) }

  private val entranceDao: Lazy<Any> = lazy { EntranceDao(this) }

  private val iemExhibitDao: Lazy<Any> = lazy { IemExhibitDao(this) }

  private val iemRoomExhibitDao: Lazy<Any> = lazy { IemRoomExhibitDao(this) }

  private val iemRoomDao: Lazy<Any> = lazy { IemRoomDao_Impl(this) }

  private val arParkDataDao: Lazy<Any> = lazy { ArParkDataDao(this) }

  private val userListDaoImpl: Lazy<Any> = lazy { UserListDaoImpl(this) }

  private val syreToDao: Lazy<Any> = lazy { SyreToDao(this) }

  private val autoPodcastDaoImpl: Lazy<Any> = lazy { AutoPodcastDaoImpl(this) }

  private val visitsDao2: Lazy<Any> = lazy { VisitsDao_Impl(this) }

  private val mediaItemDao2: Lazy<Any> = lazy { MediaItemDao2(this) }

  private val visitsMediaRelationDaoImpl: Lazy<Any> = lazy { VisitsMediaRelationDaoImpl(this) }

  private val webcamListingDao: Lazy<Any> = lazy { WebcamListingDao(this) }

  private val savedEventsDao2: Lazy<Any> = lazy { SavedEventsDao2(this) }

  override fun newsDao(): NewsDao {
    // The first call here constructs NewsDao2 with this database, and later calls return the same
    // object.
    return this.newsDao2.value as NewsDao
  }

  override fun notificationsDao(): NotificationsDao {
    // D() registers NotificationDaoImpl under NotificationsDao, the same type this cast uses.
    return this.notificationDaoImpl.value as NotificationsDao
  }

  /**
   * A new, empty set is built on every call, so a caller that adds to it does not change what
   * later calls return.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    return LinkedHashSet<KClass<out AutoMigrationSpec>>()
  }

  /**
   * The returned object carries the schema. a creates the tables, b drops them, g turns on foreign
   * keys and then calls N, and j compares each table with the expected shape.
   */
  protected override fun createOpenDelegate(): G_2 {
    // The first hash string is the same literal that a writes into room_master_table. The integer
    // and both strings are passed to G_2 unchanged.
    val _destructed = object : G_2(35, "664cc3ea765f139afcd6343aaa4b9339", "958c1394bc46e3e8a1899f9b226a7528") {
      // Every CREATE uses IF NOT EXISTS. Running a against a file that already holds some tables
      // keeps their rows and only adds the missing tables. A table that exists with a different
      // shape is left untouched, and the comparison in j then reports it.
      override fun createAllTables(connection: b_2) {
        // The key is (id, isGlobalNews), so one article may be stored twice, once per isGlobalNews
        // value. Example: ("n1", "true") and ("n1", "false") are separate rows. isGlobalNews is
        // TEXT, so "true" and "1" count as different key values.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `News` (`id` TEXT NOT NULL, `title` TEXT, `abstract` TEXT, `url` TEXT, `parkCode` TEXT, `releaseDate` TEXT, `image` TEXT, `parkFullName` TEXT, `cityName` TEXT, `stateCode` TEXT, `relatedOrganizations` TEXT, `isGlobalNews` TEXT NOT NULL, PRIMARY KEY(`id`, `isGlobalNews`))")
        // The key is (id, date, isGlobalEvents). A recurring event is stored as one row per date
        // and per global flag, so an event on three dates that appears in both lists takes six
        // rows. position and globalDate are NOT NULL with defaults 0 and '', so an INSERT that
        // leaves them out still succeeds.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Events` (`id` TEXT NOT NULL, `category` TEXT, `contactemailaddress` TEXT, `contactname` TEXT, `contacttelephonenumber` TEXT, `dateend` TEXT, `date` TEXT NOT NULL, `cancelleddatelist` TEXT, `dates` TEXT, `datestart` TEXT, `description` TEXT, `feeinfo` TEXT, `images` TEXT, `infourl` TEXT, `isallday` TEXT, `isfree` TEXT, `isrecurring` TEXT, `isregresrequired` TEXT, `latitude` TEXT, `location` TEXT, `longitude` TEXT, `organizationname` TEXT, `parkfullname` TEXT, `portalname` TEXT, `recurrencedateend` TEXT, `recurrencerule` TEXT, `regresinfo` TEXT, `regresurl` TEXT, `sitecode` TEXT, `sitetype` TEXT, `subjectname` TEXT, `tags` TEXT, `times` TEXT, `title` TEXT, `types` TEXT, `updateuser` TEXT, `datetimeupdated` TEXT, `createuser` TEXT, `imageidlist` TEXT, `timeinfo` TEXT, `categoryid` TEXT, `eventid` TEXT, `recurrencedatestart` TEXT, `datetimecreated` TEXT, `isGlobalEvents` TEXT NOT NULL, `parkCode` TEXT, `position` INTEGER NOT NULL DEFAULT 0, `globalDate` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`, `date`, `isGlobalEvents`))")
        // Only id is the key. parkCode is nullable and not unique, so two rows may share a
        // parkCode. Each nested list is kept in one TEXT column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Parks` (`id` TEXT NOT NULL, `states` TEXT, `latLong` TEXT, `latitude` TEXT, `longitude` TEXT, `description` TEXT, `parkCode` TEXT, `designation` TEXT, `directionsInfo` TEXT, `directionsUrl` TEXT, `fullName` TEXT, `url` TEXT, `weatherInfo` TEXT, `name` TEXT, `images` TEXT, `addresses` TEXT, `contacts` TEXT, `entranceFees` TEXT, `entrancePasses` TEXT, `operatingHours` TEXT, `activities` TEXT, `topics` TEXT, `multimedia` TEXT, `visitorcenters` TEXT, `zendeNix` TEXT, `volunteerOpportunities` TEXT, `tours` TEXT, `thingsToDo` TEXT, `whatToSee` TEXT, `whereToStay` TEXT, `customTiles` TEXT, `parksPlaces` TEXT, `parksVisitorCenters` TEXT, `alerts` TEXT, `webcams` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `States` (`stateCode` TEXT NOT NULL, `stateName` TEXT NOT NULL, PRIMARY KEY(`stateCode`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Activities` (`id` TEXT NOT NULL, `name` TEXT, `icon` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Topics` (`id` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`id`))")
        // The key is (id, parkCode), so one visitor center id may be stored once per park, e.g.
        // ("vc1", "p1") and ("vc1", "p2"). parkCode is NOT NULL because it is part of the key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `VisitorCenters` (`id` TEXT NOT NULL, `latitude` TEXT, `longitude` TEXT, `latLong` TEXT, `directionsInfo` TEXT, `directionsUrl` TEXT, `url` TEXT, `name` TEXT, `operatingHours` TEXT, `contacts` TEXT, `description` TEXT, `images` TEXT, `parkCode` TEXT NOT NULL, `addresses` TEXT, `isPassportStampLocation` TEXT, `passportStampLocationDescription` TEXT, `passportStampImages` TEXT, `amenities` TEXT, `audioDescription` TEXT, `relatedParkCode` TEXT, `multimedia` TEXT, `openClosedStatus` TEXT, `todaysHours` TEXT, PRIMARY KEY(`id`, `parkCode`))")
        // Campgrounds use the same (id, parkCode) key as visitor centers, so a campground listed
        // under two parks takes two rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Campgrounds` (`id` TEXT NOT NULL, `contacts` TEXT, `regulationsUrl` TEXT, `weatherOverview` TEXT, `campsites` TEXT, `accessibility` TEXT, `latitude` TEXT, `longitude` TEXT, `latLong` TEXT, `directionsOverview` TEXT, `directionsUrl` TEXT, `reservationsUrl` TEXT, `fees` TEXT, `reservationsSitesFirstCome` TEXT, `name` TEXT, `regulationsOverview` TEXT, `operatingHours` TEXT, `description` TEXT, `images` TEXT, `reservationsSitesReservable` TEXT, `parkCode` TEXT NOT NULL, `amenities` TEXT, `addresses` TEXT, `reservationsDescription` TEXT, `url` TEXT, `isPassportStampLocation` TEXT, `passportStampLocationDescription` TEXT, `passportStampImages` TEXT, `audioDescription` TEXT, `relatedParkCode` TEXT, `multimedia` TEXT, `openClosedStatus` TEXT, `todaysHours` TEXT, PRIMARY KEY(`id`, `parkCode`))")
        // The key is (id, parkCode). A thing to do whose relatedParks names three parks can be
        // stored three times, once per parkCode.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ThingsToDo` (`id` TEXT NOT NULL, `latitude` TEXT, `longitude` TEXT, `location` TEXT, `seasonDescription` TEXT, `accessibilityInformation` TEXT, `relatedParks` TEXT, `isReservationRequired` TEXT, `ageDescription` TEXT, `url` TEXT, `petsDescription` TEXT, `timeOfDayDescription` TEXT, `images` TEXT, `feeDescription` TEXT, `age` TEXT, `relatedOrganizations` TEXT, `arePetsPermittedWithRestrictions` TEXT, `activities` TEXT, `activityDescription` TEXT, `locationDescription` TEXT, `doFeesApply` TEXT, `longDescription` TEXT, `reservationDescription` TEXT, `season` TEXT, `topics` TEXT, `durationDescription` TEXT, `arePetsPermitted` TEXT, `timeOfDay` TEXT, `title` TEXT, `shortDescription` TEXT, `duration` TEXT, `tags` TEXT, `parkCode` TEXT NOT NULL, PRIMARY KEY(`id`, `parkCode`))")
        // One row per parkCode. The first fourteen flags are INTEGER NOT NULL with no default, so
        // every insert must supply all of them. The last four default to 0. lastUpdatedTime is
        // TEXT and may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ParkOfflineStorage` (`parkCode` TEXT NOT NULL, `parkImagesStored` INTEGER NOT NULL, `mapStored` INTEGER NOT NULL, `thingsToDoStored` INTEGER NOT NULL, `visitorCenterStored` INTEGER NOT NULL, `placesStored` INTEGER NOT NULL, `campGroundsStored` INTEGER NOT NULL, `parkNewsStored` INTEGER NOT NULL, `parkEventsStored` INTEGER NOT NULL, `zendeNixStored` INTEGER NOT NULL, `toursFirstListingStored` INTEGER NOT NULL, `toursSecondListingStored` INTEGER NOT NULL, `volunteerOpportunitiesStored` INTEGER NOT NULL, `locationCategoriesStored` INTEGER NOT NULL, `amenitiesStored` INTEGER NOT NULL, `arImageAssetsStored` INTEGER NOT NULL DEFAULT 0, `syreToImagesStored` INTEGER NOT NULL DEFAULT 0, `autoToursAudioStored` INTEGER NOT NULL DEFAULT 0, `roadClosuresStored` INTEGER NOT NULL DEFAULT 0, `lastUpdatedTime` TEXT, PRIMARY KEY(`parkCode`))")
        // The key is (id, parkCode). ordinal is a nullable INTEGER, so rows without it sort first
        // in ascending order, since SQLite places NULL before numbers.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Tours` (`id` TEXT NOT NULL, `topics` TEXT, `description` TEXT, `images` TEXT, `durationMax` TEXT, `durationMin` TEXT, `durationUnit` TEXT, `activities` TEXT, `title` TEXT, `latitude` TEXT, `longitude` TEXT, `park` TEXT, `stops` TEXT, `type` TEXT, `ordinal` INTEGER, `parkCode` TEXT NOT NULL, PRIMARY KEY(`id`, `parkCode`))")
        // Places use the (id, parkCode) key. The is-style flags are TEXT, not INTEGER, so they
        // hold whatever string was written.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Places` (`id` TEXT NOT NULL, `latitude` TEXT, `longitude` TEXT, `latLong` TEXT, `relatedOrganizations` TEXT, `audioDescription` TEXT, `relatedParks` TEXT, `managedByUrl` TEXT, `url` TEXT, `isOpenToPublic` TEXT, `npmapId` TEXT, `isManagedByNps` TEXT, `images` TEXT, `amenities` TEXT, `listingDescription` TEXT, `managedByOrg` TEXT, `title` TEXT, `quickFacts` TEXT, `tags` TEXT, `bodyText` TEXT, `isPassportStampLocation` TEXT, `passportStampLocationDescription` TEXT, `passportStampImages` TEXT, `parkCode` TEXT NOT NULL, `isMapPinHidden` TEXT, `relatedParkCode` TEXT, `multimedia` TEXT, `visibleData` TEXT, PRIMARY KEY(`id`, `parkCode`))")
        // The key is (id, parkCode). publishStatus is a nullable INTEGER, unlike the TEXT columns
        // around it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Trails` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `icon` TEXT, `code` TEXT, `color` TEXT, `trailInfo` TEXT, `geometry` TEXT, `relatedSites` TEXT, `relatedTrails` TEXT, `images` TEXT, `amenities` TEXT, `publishStatus` INTEGER, `parkCode` TEXT NOT NULL, PRIMARY KEY(`id`, `parkCode`))")
        // The key is (id, parkCode). The detail columns each hold one TEXT value per row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PassportCenters` (`id` TEXT NOT NULL, `label` TEXT, `type` TEXT, `parks` TEXT, `visitorCenterDetails` TEXT, `placesDetails` TEXT, `campgroundDetails` TEXT, `parkCode` TEXT NOT NULL, PRIMARY KEY(`id`, `parkCode`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `FeaturedParks` (`parkCode` TEXT NOT NULL, `description` TEXT, PRIMARY KEY(`parkCode`))")
        // The name itself is the key, so each name is stored once. SQLite's default BINARY
        // collation makes "Acadia" and "acadia" two different rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TypeAheadParks` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))")
        // One placesList per park. A second write for the same parkCode hits the existing row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TypeAheadPlaces` (`placesList` TEXT, `parkCode` TEXT NOT NULL, PRIMARY KEY(`parkCode`))")
        // Only id is the key and the table has no parkCode column, so these rows are not split by
        // park.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `VolunteerOpportunities` (`id` TEXT NOT NULL, `attributes` TEXT, `name` TEXT, `siteR` TEXT, `communityLinkC` TEXT, `activitiesC` TEXT, `shortDescriptionC` TEXT, `suitabilityC` TEXT, `cityC` TEXT, `stateProvinceC` TEXT, `endDateC` TEXT, `startDateC` TEXT, `difficultyLevelC` TEXT, PRIMARY KEY(`id`))")
        // Unlike Places, this table is keyed by id alone, with parkCode nullable. The same
        // category id under two parks occupies a single row. isSubcategoryOnly is NOT NULL with no
        // default, so every insert must give it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LocationCategory` (`id` TEXT NOT NULL, `assets` TEXT, `description` TEXT, `images` TEXT, `title` TEXT, `park` TEXT, `isSubcategoryOnly` INTEGER NOT NULL, `parkCode` TEXT, PRIMARY KEY(`id`))")
        // The autoincrement amenityId is the only key. id is nullable and not unique, so one
        // amenity id may appear on many rows. AUTOINCREMENT means a deleted amenityId is never
        // handed out again.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Amenities` (`amenityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `categories` TEXT, `name` TEXT, `parks` TEXT, `parkCode` TEXT)")
        // id is an autoincrement key. No unique constraint covers favoriteId or parkCode, so two
        // rows with the same pair can coexist.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `favoriteId` TEXT NOT NULL, `parkCode` TEXT NOT NULL, `fullName` TEXT NOT NULL, `campgrounds` TEXT, `thingsToDo` TEXT, `visitorCenters` TEXT, `places` TEXT, `tours` TEXT)")
        // parkCount is a stored column, not a computed one. Nothing in the schema keeps it equal
        // to the number of MyListParks rows with this id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MyList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ordinal` INTEGER, `myListTitle` TEXT, `parkCount` INTEGER, `sortType` TEXT)")
        // myListId is nullable and has no foreign key to MyList. Deleting a list leaves its rows
        // here unless they are removed in a separate statement. Nothing in the schema stops the
        // same parkCode appearing twice in one list.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MyListParks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `myListId` INTEGER, `ordinal` INTEGER, `parkCode` TEXT, `parksDataResponse` TEXT)")
        // One row per park. The three switches are NOT NULL with no default, so every insert sets
        // all three.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Notifications` (`parkCode` TEXT NOT NULL, `alertsNotificationsOn` INTEGER NOT NULL, `newsNotificationsOn` INTEGER NOT NULL, `eventsNotificationsOn` INTEGER NOT NULL, `alertsUpdatedTime` TEXT, `newsUpdatedTime` TEXT, `eventsUpdatedTime` TEXT, PRIMARY KEY(`parkCode`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MapCoordinates` (`parkCode` TEXT NOT NULL, `coordinates` TEXT, PRIMARY KEY(`parkCode`))")
        // mapSize is REAL NOT NULL, with one value per park.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MapDownloadedSize` (`parkCode` TEXT NOT NULL, `mapSize` REAL NOT NULL, PRIMARY KEY(`parkCode`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AmenitiesCategories` (`id` TEXT NOT NULL, `categories` TEXT, `name` TEXT, PRIMARY KEY(`id`))")
        // reservationList and passList are NOT NULL, so an empty list must still be stored as
        // non-null text. isParkingFeePossible defaults to 0.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ParkEntrances` (`parkCode` TEXT NOT NULL, `isPassRequired` INTEGER NOT NULL, `isInteragencyPassAccepted` INTEGER NOT NULL, `dollarsAtWorkUrl` TEXT, `passPurchaseUrl` TEXT, `parkingDetailsUrl` TEXT, `reservationList` TEXT NOT NULL, `passList` TEXT NOT NULL, `description` TEXT, `isParkingFeePossible` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`parkCode`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `IemExhibits` (`id` TEXT NOT NULL, `parkCode` TEXT NOT NULL, `title` TEXT NOT NULL, `summary` TEXT, `description` TEXT, PRIMARY KEY(`id`, `parkCode`))")
        // The autoincrement id is the only key. roomId is not unique and has no foreign key to
        // IemRooms, so these rows stay when a room row is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `IemRoomExhibits` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `roomId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `parkCode` TEXT NOT NULL)")
        // The key is (roomId, parkCode), so the same roomId may occur under several parks.
        // exhibitId is NOT NULL but not tied to IemExhibits by a foreign key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `IemRooms` (`roomId` TEXT NOT NULL, `parkCode` TEXT NOT NULL, `exhibitId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `hasItems` INTEGER NOT NULL, `beaconMajor` TEXT, `beaconMinor` TEXT, `beaconUuid` TEXT, PRIMARY KEY(`roomId`, `parkCode`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ArParkData` (`parkCode` TEXT NOT NULL, `coverUrl` TEXT, `sites` TEXT NOT NULL, PRIMARY KEY(`parkCode`))")
        // order is an SQL keyword, so every query that names this column must quote it, as the
        // backticks do here. id is declared last but is still the autoincrement key, and SQLite
        // never reuses a deleted id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `UserList` (`name` TEXT NOT NULL, `order` INTEGER NOT NULL, `type` TEXT NOT NULL, `sorting` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // userListId is NOT NULL but has no foreign key to UserList. The database does not remove
        // entries when their list is deleted. note is NOT NULL, so an entry without a note must
        // store "" rather than null. order needs quoting here too.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `UserEntry` (`itemId` TEXT NOT NULL, `itemType` TEXT NOT NULL, `itemName` TEXT, `itemLat` REAL, `itemLong` REAL, `order` INTEGER NOT NULL, `parkCode` TEXT NOT NULL, `note` TEXT NOT NULL, `userListId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // One row per parkCode. lastModifiedTimestamp and the eleven flags after it are NOT NULL
        // with no default. The last four flags default to 0, so an insert that leaves them out
        // stores 0.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ParkCacheEntity` (`parkCode` TEXT NOT NULL, `lastModifiedTimestamp` INTEGER NOT NULL, `placesStored` INTEGER NOT NULL, `campgroundsStored` INTEGER NOT NULL, `thingsToDoStored` INTEGER NOT NULL, `visitorCentersStored` INTEGER NOT NULL, `locationCategoriesStored` INTEGER NOT NULL, `amenitiesStored` INTEGER NOT NULL, `parkStored` INTEGER NOT NULL, `passportStampStored` INTEGER NOT NULL, `tourStored` INTEGER NOT NULL, `volunteerOpportunitiesStored` INTEGER NOT NULL, `entranceStored` INTEGER NOT NULL, `webcamStored` INTEGER NOT NULL DEFAULT 0, `eventsStored` INTEGER NOT NULL DEFAULT 0, `gftsStored` INTEGER NOT NULL DEFAULT 0, `trailsStored` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`parkCode`))")
        // id alone is the key, so several visits may share a parkCode. year, startDate and endDate
        // may be NULL. Changing an id carries over to VisitsMediaRelationEntry.visitsId through ON
        // UPDATE CASCADE.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `VisitsEntry` (`parkCode` TEXT NOT NULL, `year` INTEGER, `startDate` INTEGER, `endDate` INTEGER, `pinOrder` INTEGER NOT NULL, `hasManualDates` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // referenceUri is the key, so storing the same URI twice hits the existing row. lat and
        // lng are REAL NOT NULL, so an item without a location still needs two numbers.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MediaItemEntry` (`referenceUri` TEXT NOT NULL, `date` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `parkCode` TEXT NOT NULL, PRIMARY KEY(`referenceUri`))")
        // The two foreign keys follow different rules. Deleting a MediaItemEntry row deletes every
        // relation row whose mediaId points at it. Deleting a VisitsEntry row keeps its relation
        // rows but sets their visitsId to NULL. Changing a VisitsEntry id rewrites visitsId to the
        // new value. While foreign keys are on, inserting a row whose mediaId matches no
        // referenceUri fails with a constraint error.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `VisitsMediaRelationEntry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mediaId` TEXT NOT NULL, `visitsId` TEXT, `isManual` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `cover` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, FOREIGN KEY(`mediaId`) REFERENCES `MediaItemEntry`(`referenceUri`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`visitsId`) REFERENCES `VisitsEntry`(`id`) ON UPDATE CASCADE ON DELETE SET NULL )")
        // An index on the child column lets a delete of a MediaItemEntry row find its relation
        // rows without scanning the whole table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_VisitsMediaRelationEntry_mediaId` ON `VisitsMediaRelationEntry` (`mediaId`)")
        // The visitsId index serves the ON DELETE SET NULL and ON UPDATE CASCADE rules when a
        // VisitsEntry row changes.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_VisitsMediaRelationEntry_visitsId` ON `VisitsMediaRelationEntry` (`visitsId`)")
        // SQLite treats NULLs as distinct in a unique index. This index stops one mediaId from
        // being linked twice to the same visit, but it allows any number of rows with the same
        // mediaId and a NULL visitsId. Example: deleting visit v1 turns (m1, v1) into (m1, NULL),
        // and a second (m1, NULL) can then be inserted. Updating both of those rows to the same
        // visit id afterwards fails on the second update.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_VisitsMediaRelationEntry_mediaId_visitsId` ON `VisitsMediaRelationEntry` (`mediaId`, `visitsId`)")
        // One row per tour id. last_modified_timestamp is TEXT NOT NULL. latitude and longitude
        // are REAL here, while Tours stores them as TEXT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SyreToPreview` (`id` TEXT NOT NULL, `last_modified_timestamp` TEXT NOT NULL, `duration_max` TEXT, `duration_min` TEXT, `duration_unit` TEXT, `latitude` REAL, `longitude` REAL, `park_code` TEXT, `park_name` TEXT, `stop_count` INTEGER, `title` TEXT, `type` TEXT, PRIMARY KEY(`id`))")
        // Most columns are NOT NULL, so a tour row needs title, description, durations, code,
        // full_name and both URLs before it can be inserted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SyreToInfo` (`id` TEXT NOT NULL, `last_modified_timestamp` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `type` TEXT NOT NULL, `duration_min` TEXT NOT NULL, `duration_max` TEXT NOT NULL, `duration_unit` TEXT NOT NULL, `code` TEXT NOT NULL, `full_name` TEXT NOT NULL, `states` TEXT, `designation` TEXT, `url` TEXT, `name` TEXT, `image_url` TEXT NOT NULL, `audio_url` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Deleting an SyreToInfo row removes all its stops through ON DELETE CASCADE. While
        // foreign keys are on, a stop cannot be inserted before its tour row exists. ordinal is
        // TEXT NOT NULL, so ORDER BY ordinal compares strings: "10" sorts before "2".
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SyreToStops` (`id` TEXT NOT NULL, `tour_id` TEXT NOT NULL, `significance` TEXT NOT NULL, `asset_id` TEXT, `asset_name` TEXT NOT NULL, `asset_type` TEXT NOT NULL, `ordinal` TEXT NOT NULL, `directions_to_next_stop` TEXT NOT NULL, `audio_transcript` TEXT, `audio_file_url` TEXT, `direction_image_url` TEXT, `direction_audio_url` TEXT, `autoplay_location_latitude` REAL, `autoplay_location_longitude` REAL, `autoplay_radius` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`tour_id`) REFERENCES `SyreToInfo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // This index lets the cascade from SyreToInfo, and queries for one tour's stops, look
        // rows up by tour_id.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_SyreToStops_tour_id` ON `SyreToStops` (`tour_id`)")
        // relatedParks is NOT NULL. Deleting a row here also deletes its AutoPodcastEpisodeEntity
        // rows through the cascade.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AutoPodcastEntity` (`id` TEXT NOT NULL, `last_modified_timestamp` TEXT NOT NULL, `title` TEXT, `description` TEXT, `relatedParks` TEXT NOT NULL, `cover_alt_text` TEXT, `cover_url` TEXT, `link_rss` TEXT, PRIMARY KEY(`id`))")
        // Episodes are keyed by an autoincrement id, not by podcast and episode number, so saving
        // the same episode twice yields two rows. Each episode must reference an existing
        // AutoPodcastEntity id, and it is deleted together with that row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AutoPodcastEpisodeEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `podcast_id` TEXT NOT NULL, `saved_timestamp` INTEGER NOT NULL, `title` TEXT, `author` TEXT, `summary` TEXT, `season` INTEGER, `episode` INTEGER, `pubDate` TEXT, `podcast_title` TEXT, `image_url` TEXT, `audio_url` TEXT NOT NULL, FOREIGN KEY(`podcast_id`) REFERENCES `AutoPodcastEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // This index lets the cascade from AutoPodcastEntity find episodes by podcast_id.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_AutoPodcastEpisodeEntity_podcast_id` ON `AutoPodcastEpisodeEntity` (`podcast_id`)")
        // Unlike episodes, this table declares no foreign key on podcast_id. Its rows may name a
        // podcast that is not stored, and they stay when that podcast row is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AutoFeaturedEpisodeEntity` (`id` TEXT NOT NULL, `podcast_id` TEXT NOT NULL, `title` TEXT, `image_url` TEXT, `imageAltText` TEXT, PRIMARY KEY(`id`))")
        // isStreaming is a nullable INTEGER, so it holds NULL, 0 or 1.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `WebcamListings` (`id` TEXT NOT NULL, `description` TEXT, `images` TEXT, `isStreaming` INTEGER, `latitude` REAL, `longitude` REAL, `relatedParks` TEXT, `status` TEXT, `statusMessage` TEXT, `tags` TEXT, `title` TEXT, `url` TEXT, `aspectRatio` REAL, `webcamUrl` TEXT, `relatedParkCodes` TEXT, PRIMARY KEY(`id`))")
        // SavedEvents is keyed by id alone, unlike Events, which is keyed by (id, date,
        // isGlobalEvents). Saving the same event again for a second date hits the existing row
        // instead of adding one. date is NOT NULL, so every saved event carries a date string.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SavedEvents` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // b drops every entity table but never this one. The stored hash survives a drop and is
        // overwritten by the INSERT below when a rebuilds the tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps room_master_table at one row for that id, however
        // many times this runs. The hash literal is the same string as the first hash passed to
        // G_2 in r. Editing one without the other leaves them different.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '664cc3ea765f139afcd6343aaa4b9339')")
      }

      override fun dropAllTables(connection: b_2) {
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

      override fun onCreate(connection: b_2) {
      }

      override fun onOpen(connection: b_2) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        this@NPSDatabase_Impl.internalInitInvalidationTracker(connection)
      }

      override fun onPostMigrate(connection: b_2) {
      }

      override fun onPreMigrate(connection: b_2) {
        dropFtsSyncTriggers(connection)
      }

      // This builds the expected shape of each table from literals and compares it with what
      // reader.a returns for that table name. Tables are checked in the same order as the CREATE
      // statements in a. The first mismatch returns at once, so only one table is reported per run
      // even when several differ. room_master_table is never compared. These literals, the CREATE
      // statements, the DROP list in b and the names in q must all change together.
      override fun onValidateSchema(connection: b_2): G_2.ValidationResult {
        val `_columnsnews` = LinkedHashMap<String, a_2>()
        // The integers passed after the NOT NULL flag follow the PRIMARY KEY clause of the CREATE
        // statement: id gets 1, isGlobalNews gets 2, and every other column gets 0. Reordering the
        // key in SQL without updating these numbers makes the comparison fail.
        `_columnsnews`.put("id", a_2("id", "TEXT", true, 1, null, 1))
        `_columnsnews`.put("title", a_2("title", "TEXT", false, 0, null, 1))
        `_columnsnews`.put("abstract", a_2("abstract", "TEXT", false, 0, null, 1))
        `_columnsnews`.put("url", a_2("url", "TEXT", false, 0, null, 1))
        `_columnsnews`.put("parkCode", a_2("parkCode", "TEXT", false, 0, null, 1))
        `_columnsnews`.put("releaseDate", a_2("releaseDate", "TEXT", false, 0, null, 1))
        `_columnsnews`.put("image", a_2("image", "TEXT", false, 0, null, 1))
        `_columnsnews`.put("parkFullName", a_2("parkFullName", "TEXT", false, 0, null, 1))
        `_columnsnews`.put("cityName", a_2("cityName", "TEXT", false, 0, null, 1))
        `_columnsnews`.put("stateCode", a_2("stateCode", "TEXT", false, 0, null, 1))
        `_columnsnews`.put("relatedOrganizations", a_2("relatedOrganizations", "TEXT", false, 0, null, 1))
        `_columnsnews`.put("isGlobalNews", a_2("isGlobalNews", "TEXT", true, 2, null, 1))
        val `_foreignKeysnews` = LinkedHashSet<c_2>()
        val `_indicesnews` = LinkedHashSet<d_2>()
        val `_infonews` = q_2("News", `_columnsnews`, `_foreignKeysnews`, `_indicesnews`)
        // reader is taken once here and reused for every table below.
        val reader = q_2.Companion
        val `_existingnews` = reader.read(connection, "News")
        // On a mismatch, the message names the table, then a class path in parentheses, then the
        // expected description and the found one. No later table is checked after this return.
        if (!`_infonews`.equals(`_existingnews`)) {
          return G_2.ValidationResult(false, ("News(gov.fendabex.mobileapp.park.data.response.news.NewsDataResponse).\n"
              + " Expected:\n" + `_infonews` + "\n" + " Found:\n" + `_existingnews`))
        }
        val `_columnsevents` = LinkedHashMap<String, a_2>()
        `_columnsevents`.put("id", a_2("id", "TEXT", true, 1, null, 1))
        `_columnsevents`.put("category", a_2("category", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("contactemailaddress", a_2("contactemailaddress", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("contactname", a_2("contactname", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("contacttelephonenumber", a_2("contacttelephonenumber", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("dateend", a_2("dateend", "TEXT", false, 0, null, 1))
        // date gets 2 and isGlobalEvents gets 3, matching the key order (id, date,
        // isGlobalEvents).
        `_columnsevents`.put("date", a_2("date", "TEXT", true, 2, null, 1))
        `_columnsevents`.put("cancelleddatelist", a_2("cancelleddatelist", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("dates", a_2("dates", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("datestart", a_2("datestart", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("description", a_2("description", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("feeinfo", a_2("feeinfo", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("images", a_2("images", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("infourl", a_2("infourl", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("isallday", a_2("isallday", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("isfree", a_2("isfree", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("isrecurring", a_2("isrecurring", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("isregresrequired", a_2("isregresrequired", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("latitude", a_2("latitude", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("location", a_2("location", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("longitude", a_2("longitude", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("organizationname", a_2("organizationname", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("parkfullname", a_2("parkfullname", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("portalname", a_2("portalname", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("recurrencedateend", a_2("recurrencedateend", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("recurrencerule", a_2("recurrencerule", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("regresinfo", a_2("regresinfo", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("regresurl", a_2("regresurl", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("sitecode", a_2("sitecode", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("sitetype", a_2("sitetype", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("subjectname", a_2("subjectname", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("tags", a_2("tags", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("times", a_2("times", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("title", a_2("title", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("types", a_2("types", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("updateuser", a_2("updateuser", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("datetimeupdated", a_2("datetimeupdated", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("createuser", a_2("createuser", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("imageidlist", a_2("imageidlist", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("timeinfo", a_2("timeinfo", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("categoryid", a_2("categoryid", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("eventid", a_2("eventid", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("recurrencedatestart", a_2("recurrencedatestart", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("datetimecreated", a_2("datetimecreated", "TEXT", false, 0, null, 1))
        `_columnsevents`.put("isGlobalEvents", a_2("isGlobalEvents", "TEXT", true, 3, null, 1))
        `_columnsevents`.put("parkCode", a_2("parkCode", "TEXT", false, 0, null, 1))
        // The default is passed as the SQL text of the DEFAULT clause: "0" here, and "''" for
        // globalDate with its quotes included. A column with no DEFAULT passes null instead.
        `_columnsevents`.put("position", a_2("position", "INTEGER", true, 0, "0", 1))
        `_columnsevents`.put("globalDate", a_2("globalDate", "TEXT", true, 0, "''", 1))
        val `_foreignKeysevents` = LinkedHashSet<c_2>()
        val `_indicesevents` = LinkedHashSet<d_2>()
        val `_infoevents` = q_2("Events", `_columnsevents`, `_foreignKeysevents`, `_indicesevents`)
        val `_existingevents` = reader.read(connection, "Events")
        if (!`_infoevents`.equals(`_existingevents`)) {
          return G_2.ValidationResult(false,
              ("Events(gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse).\n" + " Expected:\n" + `_infoevents` + "\n" + " Found:\n" + `_existingevents`))
        }
        val `_columnsparks` = LinkedHashMap<String, a_2>()
        `_columnsparks`.put("id", a_2("id", "TEXT", true, 1, null, 1))
        `_columnsparks`.put("states", a_2("states", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("latLong", a_2("latLong", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("latitude", a_2("latitude", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("longitude", a_2("longitude", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("description", a_2("description", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("parkCode", a_2("parkCode", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("designation", a_2("designation", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("directionsInfo", a_2("directionsInfo", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("directionsUrl", a_2("directionsUrl", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("fullName", a_2("fullName", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("url", a_2("url", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("weatherInfo", a_2("weatherInfo", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("name", a_2("name", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("images", a_2("images", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("addresses", a_2("addresses", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("contacts", a_2("contacts", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("entranceFees", a_2("entranceFees", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("entrancePasses", a_2("entrancePasses", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("operatingHours", a_2("operatingHours", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("activities", a_2("activities", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("topics", a_2("topics", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("multimedia", a_2("multimedia", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("visitorcenters", a_2("visitorcenters", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("zendeNix", a_2("zendeNix", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("volunteerOpportunities", a_2("volunteerOpportunities", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("tours", a_2("tours", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("thingsToDo", a_2("thingsToDo", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("whatToSee", a_2("whatToSee", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("whereToStay", a_2("whereToStay", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("customTiles", a_2("customTiles", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("parksPlaces", a_2("parksPlaces", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("parksVisitorCenters", a_2("parksVisitorCenters", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("alerts", a_2("alerts", "TEXT", false, 0, null, 1))
        `_columnsparks`.put("webcams", a_2("webcams", "TEXT", false, 0, null, 1))
        val `_foreignKeysparks` = LinkedHashSet<c_2>()
        val `_indicesparks` = LinkedHashSet<d_2>()
        val `_infoparks` = q_2("Parks", `_columnsparks`, `_foreignKeysparks`, `_indicesparks`)
        val `_existingparks` = reader.read(connection, "Parks")
        if (!`_infoparks`.equals(`_existingparks`)) {
          return G_2.ValidationResult(false,
              ("Parks(gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse).\n" + " Expected:\n" + `_infoparks` + "\n" + " Found:\n" + `_existingparks`))
        }
        val `_columnsstates` = LinkedHashMap<String, a_2>()
        `_columnsstates`.put("stateCode", a_2("stateCode", "TEXT", true, 1, null, 1))
        `_columnsstates`.put("stateName", a_2("stateName", "TEXT", true, 0, null, 1))
        val `_foreignKeysstates` = LinkedHashSet<c_2>()
        val `_indicesstates` = LinkedHashSet<d_2>()
        val `_infostates` = q_2("States", `_columnsstates`, `_foreignKeysstates`, `_indicesstates`)
        val `_existingstates` = reader.read(connection, "States")
        if (!`_infostates`.equals(`_existingstates`)) {
          return G_2.ValidationResult(false,
              ("States(gov.fendabex.mobileapp.data.entity.StatesData).\n" + " Expected:\n" + `_infostates` + "\n" + " Found:\n" + `_existingstates`))
        }
        val `_columnsactivities` = LinkedHashMap<String, a_2>()
        `_columnsactivities`.put("id", a_2("id", "TEXT", true, 1, null, 1))
        `_columnsactivities`.put("name", a_2("name", "TEXT", false, 0, null, 1))
        `_columnsactivities`.put("icon", a_2("icon", "INTEGER", false, 0, null, 1))
        val `_foreignKeysactivities` = LinkedHashSet<c_2>()
        val `_indicesactivities` = LinkedHashSet<d_2>()
        val `_infoactivities` = q_2("Activities", `_columnsactivities`, `_foreignKeysactivities`, `_indicesactivities`)
        val `_existingactivities` = reader.read(connection, "Activities")
        if (!`_infoactivities`.equals(`_existingactivities`)) {
          return G_2.ValidationResult(false,
              ("Activities(gov.fendabex.mobileapp.park.data.response.ActivitiesDataResponse).\n" + " Expected:\n" + `_infoactivities` + "\n" + " Found:\n" + `_existingactivities`))
        }
        val `_columnstopics` = LinkedHashMap<String, a_2>()
        `_columnstopics`.put("id", a_2("id", "TEXT", true, 1, null, 1))
        `_columnstopics`.put("name", a_2("name", "TEXT", false, 0, null, 1))
        val `_foreignKeystopics` = LinkedHashSet<c_2>()
        val `_indicestopics` = LinkedHashSet<d_2>()
        val `_infotopics` = q_2("Topics", `_columnstopics`, `_foreignKeystopics`, `_indicestopics`)
        val `_existingtopics` = reader.read(connection, "Topics")
        if (!`_infotopics`.equals(`_existingtopics`)) {
          return G_2.ValidationResult(false,
              ("Topics(gov.fendabex.mobileapp.park.data.response.TopicsDataResponse).\n" + " Expected:\n" + `_infotopics` + "\n" + " Found:\n" + `_existingtopics`))
        }
        val `_columnsvisitorCenters` = LinkedHashMap<String, a_2>()
        `_columnsvisitorCenters`.put("id", a_2("id", "TEXT", true, 1, null, 1))
        `_columnsvisitorCenters`.put("latitude", a_2("latitude", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("longitude", a_2("longitude", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("latLong", a_2("latLong", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("directionsInfo", a_2("directionsInfo", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("directionsUrl", a_2("directionsUrl", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("url", a_2("url", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("name", a_2("name", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("operatingHours", a_2("operatingHours", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("contacts", a_2("contacts", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("description", a_2("description", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("images", a_2("images", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("parkCode", a_2("parkCode", "TEXT", true, 2, null, 1))
        `_columnsvisitorCenters`.put("addresses", a_2("addresses", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("isPassportStampLocation", a_2("isPassportStampLocation", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("passportStampLocationDescription", a_2("passportStampLocationDescription", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("passportStampImages", a_2("passportStampImages", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("amenities", a_2("amenities", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("audioDescription", a_2("audioDescription", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("relatedParkCode", a_2("relatedParkCode", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("multimedia", a_2("multimedia", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("openClosedStatus", a_2("openClosedStatus", "TEXT", false, 0, null, 1))
        `_columnsvisitorCenters`.put("todaysHours", a_2("todaysHours", "TEXT", false, 0, null, 1))
        val `_foreignKeysvisitorCenters` = LinkedHashSet<c_2>()
        val `_indicesvisitorCenters` = LinkedHashSet<d_2>()
        val `_infovisitorCenters` = q_2("VisitorCenters", `_columnsvisitorCenters`, `_foreignKeysvisitorCenters`, `_indicesvisitorCenters`)
        val `_existingvisitorCenters` = reader.read(connection, "VisitorCenters")
        if (!`_infovisitorCenters`.equals(`_existingvisitorCenters`)) {
          return G_2.ValidationResult(false,
              ("VisitorCenters(gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse).\n" + " Expected:\n" + `_infovisitorCenters` + "\n" + " Found:\n" + `_existingvisitorCenters`))
        }
        val `_columnscampgrounds` = LinkedHashMap<String, a_2>()
        `_columnscampgrounds`.put("id", a_2("id", "TEXT", true, 1, null, 1))
        `_columnscampgrounds`.put("contacts", a_2("contacts", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("regulationsUrl", a_2("regulationsUrl", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("weatherOverview", a_2("weatherOverview", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("campsites", a_2("campsites", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("accessibility", a_2("accessibility", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("latitude", a_2("latitude", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("longitude", a_2("longitude", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("latLong", a_2("latLong", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("directionsOverview", a_2("directionsOverview", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("directionsUrl", a_2("directionsUrl", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("reservationsUrl", a_2("reservationsUrl", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("fees", a_2("fees", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("reservationsSitesFirstCome", a_2("reservationsSitesFirstCome", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("name", a_2("name", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("regulationsOverview", a_2("regulationsOverview", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("operatingHours", a_2("operatingHours", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("description", a_2("description", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("images", a_2("images", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("reservationsSitesReservable", a_2("reservationsSitesReservable", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("parkCode", a_2("parkCode", "TEXT", true, 2, null, 1))
        `_columnscampgrounds`.put("amenities", a_2("amenities", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("addresses", a_2("addresses", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("reservationsDescription", a_2("reservationsDescription", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("url", a_2("url", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("isPassportStampLocation", a_2("isPassportStampLocation", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("passportStampLocationDescription", a_2("passportStampLocationDescription", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("passportStampImages", a_2("passportStampImages", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("audioDescription", a_2("audioDescription", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("relatedParkCode", a_2("relatedParkCode", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("multimedia", a_2("multimedia", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("openClosedStatus", a_2("openClosedStatus", "TEXT", false, 0, null, 1))
        `_columnscampgrounds`.put("todaysHours", a_2("todaysHours", "TEXT", false, 0, null, 1))
        val `_foreignKeyscampgrounds` = LinkedHashSet<c_2>()
        val `_indicescampgrounds` = LinkedHashSet<d_2>()
        val `_infocampgrounds` = q_2("Campgrounds", `_columnscampgrounds`, `_foreignKeyscampgrounds`, `_indicescampgrounds`)
        val `_existingcampgrounds` = reader.read(connection, "Campgrounds")
        if (!`_infocampgrounds`.equals(`_existingcampgrounds`)) {
          return G_2.ValidationResult(false,
              ("Campgrounds(gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse).\n" + " Expected:\n" + `_infocampgrounds` + "\n" + " Found:\n" + `_existingcampgrounds`))
        }
        val `_columnsthingsToDo` = LinkedHashMap<String, a_2>()
        `_columnsthingsToDo`.put("id", a_2("id", "TEXT", true, 1, null, 1))
        `_columnsthingsToDo`.put("latitude", a_2("latitude", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("longitude", a_2("longitude", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("location", a_2("location", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("seasonDescription", a_2("seasonDescription", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("accessibilityInformation", a_2("accessibilityInformation", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("relatedParks", a_2("relatedParks", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("isReservationRequired", a_2("isReservationRequired", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("ageDescription", a_2("ageDescription", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("url", a_2("url", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("petsDescription", a_2("petsDescription", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("timeOfDayDescription", a_2("timeOfDayDescription", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("images", a_2("images", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("feeDescription", a_2("feeDescription", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("age", a_2("age", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("relatedOrganizations", a_2("relatedOrganizations", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("arePetsPermittedWithRestrictions", a_2("arePetsPermittedWithRestrictions", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("activities", a_2("activities", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("activityDescription", a_2("activityDescription", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("locationDescription", a_2("locationDescription", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("doFeesApply", a_2("doFeesApply", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("longDescription", a_2("longDescription", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("reservationDescription", a_2("reservationDescription", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("season", a_2("season", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("topics", a_2("topics", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("durationDescription", a_2("durationDescription", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("arePetsPermitted", a_2("arePetsPermitted", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("timeOfDay", a_2("timeOfDay", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("title", a_2("title", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("shortDescription", a_2("shortDescription", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("duration", a_2("duration", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("tags", a_2("tags", "TEXT", false, 0, null, 1))
        `_columnsthingsToDo`.put("parkCode", a_2("parkCode", "TEXT", true, 2, null, 1))
        val `_foreignKeysthingsToDo` = LinkedHashSet<c_2>()
        val `_indicesthingsToDo` = LinkedHashSet<d_2>()
        val `_infothingsToDo` = q_2("ThingsToDo", `_columnsthingsToDo`, `_foreignKeysthingsToDo`, `_indicesthingsToDo`)
        val `_existingthingsToDo` = reader.read(connection, "ThingsToDo")
        if (!`_infothingsToDo`.equals(`_existingthingsToDo`)) {
          return G_2.ValidationResult(false,
              ("ThingsToDo(gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse).\n" + " Expected:\n" + `_infothingsToDo` + "\n" + " Found:\n" + `_existingthingsToDo`))
        }
        val `_columnsparkOfflineStorage` = LinkedHashMap<String, a_2>()
        `_columnsparkOfflineStorage`.put("parkCode", a_2("parkCode", "TEXT", true, 1, null, 1))
        `_columnsparkOfflineStorage`.put("parkImagesStored", a_2("parkImagesStored", "INTEGER", true, 0, null, 1))
        `_columnsparkOfflineStorage`.put("mapStored", a_2("mapStored", "INTEGER", true, 0, null, 1))
        `_columnsparkOfflineStorage`.put("thingsToDoStored", a_2("thingsToDoStored", "INTEGER", true, 0, null, 1))
        `_columnsparkOfflineStorage`.put("visitorCenterStored", a_2("visitorCenterStored", "INTEGER", true, 0, null, 1))
        `_columnsparkOfflineStorage`.put("placesStored", a_2("placesStored", "INTEGER", true, 0, null, 1))
        `_columnsparkOfflineStorage`.put("campGroundsStored", a_2("campGroundsStored", "INTEGER", true, 0, null, 1))
        `_columnsparkOfflineStorage`.put("parkNewsStored", a_2("parkNewsStored", "INTEGER", true, 0, null, 1))
        `_columnsparkOfflineStorage`.put("parkEventsStored", a_2("parkEventsStored", "INTEGER", true, 0, null, 1))
        `_columnsparkOfflineStorage`.put("zendeNixStored", a_2("zendeNixStored", "INTEGER", true, 0, null, 1))
        `_columnsparkOfflineStorage`.put("toursFirstListingStored", a_2("toursFirstListingStored", "INTEGER", true, 0, null, 1))
        `_columnsparkOfflineStorage`.put("toursSecondListingStored", a_2("toursSecondListingStored", "INTEGER", true, 0, null, 1))
        `_columnsparkOfflineStorage`.put("volunteerOpportunitiesStored", a_2("volunteerOpportunitiesStored", "INTEGER", true, 0, null, 1))
        `_columnsparkOfflineStorage`.put("locationCategoriesStored", a_2("locationCategoriesStored", "INTEGER", true, 0, null, 1))
        `_columnsparkOfflineStorage`.put("amenitiesStored", a_2("amenitiesStored", "INTEGER", true, 0, null, 1))
        // Only these four flags pass "0" as a default. The fourteen above pass null, matching
        // columns declared without DEFAULT.
        `_columnsparkOfflineStorage`.put("arImageAssetsStored", a_2("arImageAssetsStored", "INTEGER", true, 0, "0", 1))
        `_columnsparkOfflineStorage`.put("syreToImagesStored", a_2("syreToImagesStored", "INTEGER", true, 0, "0", 1))
        `_columnsparkOfflineStorage`.put("autoToursAudioStored", a_2("autoToursAudioStored", "INTEGER", true, 0, "0", 1))
        `_columnsparkOfflineStorage`.put("roadClosuresStored", a_2("roadClosuresStored", "INTEGER", true, 0, "0", 1))
        `_columnsparkOfflineStorage`.put("lastUpdatedTime", a_2("lastUpdatedTime", "TEXT", false, 0, null, 1))
        val `_foreignKeysparkOfflineStorage` = LinkedHashSet<c_2>()
        val `_indicesparkOfflineStorage` = LinkedHashSet<d_2>()
        val `_infoparkOfflineStorage` = q_2("ParkOfflineStorage", `_columnsparkOfflineStorage`, `_foreignKeysparkOfflineStorage`, `_indicesparkOfflineStorage`)
        val `_existingparkOfflineStorage` = reader.read(connection, "ParkOfflineStorage")
        if (!`_infoparkOfflineStorage`.equals(`_existingparkOfflineStorage`)) {
          return G_2.ValidationResult(false,
              ("ParkOfflineStorage(gov.fendabex.mobileapp.ui.parks.entity.ParkOfflineStorage).\n" + " Expected:\n" + `_infoparkOfflineStorage` + "\n" + " Found:\n" + `_existingparkOfflineStorage`))
        }
        val `_columnstours` = LinkedHashMap<String, a_2>()
        `_columnstours`.put("id", a_2("id", "TEXT", true, 1, null, 1))
        `_columnstours`.put("topics", a_2("topics", "TEXT", false, 0, null, 1))
        `_columnstours`.put("description", a_2("description", "TEXT", false, 0, null, 1))
        `_columnstours`.put("images", a_2("images", "TEXT", false, 0, null, 1))
        `_columnstours`.put("durationMax", a_2("durationMax", "TEXT", false, 0, null, 1))
        `_columnstours`.put("durationMin", a_2("durationMin", "TEXT", false, 0, null, 1))
        `_columnstours`.put("durationUnit", a_2("durationUnit", "TEXT", false, 0, null, 1))
        `_columnstours`.put("activities", a_2("activities", "TEXT", false, 0, null, 1))
        `_columnstours`.put("title", a_2("title", "TEXT", false, 0, null, 1))
        `_columnstours`.put("latitude", a_2("latitude", "TEXT", false, 0, null, 1))
        `_columnstours`.put("longitude", a_2("longitude", "TEXT", false, 0, null, 1))
        `_columnstours`.put("park", a_2("park", "TEXT", false, 0, null, 1))
        `_columnstours`.put("stops", a_2("stops", "TEXT", false, 0, null, 1))
        `_columnstours`.put("type", a_2("type", "TEXT", false, 0, null, 1))
        `_columnstours`.put("ordinal", a_2("ordinal", "INTEGER", false, 0, null, 1))
        `_columnstours`.put("parkCode", a_2("parkCode", "TEXT", true, 2, null, 1))
        val `_foreignKeystours` = LinkedHashSet<c_2>()
        val `_indicestours` = LinkedHashSet<d_2>()
        val `_infotours` = q_2("Tours", `_columnstours`, `_foreignKeystours`, `_indicestours`)
        val `_existingtours` = reader.read(connection, "Tours")
        if (!`_infotours`.equals(`_existingtours`)) {
          return G_2.ValidationResult(false,
              ("Tours(gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse).\n" + " Expected:\n" + `_infotours` + "\n" + " Found:\n" + `_existingtours`))
        }
        val `_columnsplaces` = LinkedHashMap<String, a_2>()
        `_columnsplaces`.put("id", a_2("id", "TEXT", true, 1, null, 1))
        `_columnsplaces`.put("latitude", a_2("latitude", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("longitude", a_2("longitude", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("latLong", a_2("latLong", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("relatedOrganizations", a_2("relatedOrganizations", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("audioDescription", a_2("audioDescription", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("relatedParks", a_2("relatedParks", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("managedByUrl", a_2("managedByUrl", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("url", a_2("url", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("isOpenToPublic", a_2("isOpenToPublic", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("npmapId", a_2("npmapId", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("isManagedByNps", a_2("isManagedByNps", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("images", a_2("images", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("amenities", a_2("amenities", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("listingDescription", a_2("listingDescription", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("managedByOrg", a_2("managedByOrg", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("title", a_2("title", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("quickFacts", a_2("quickFacts", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("tags", a_2("tags", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("bodyText", a_2("bodyText", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("isPassportStampLocation", a_2("isPassportStampLocation", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("passportStampLocationDescription", a_2("passportStampLocationDescription", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("passportStampImages", a_2("passportStampImages", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("parkCode", a_2("parkCode", "TEXT", true, 2, null, 1))
        `_columnsplaces`.put("isMapPinHidden", a_2("isMapPinHidden", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("relatedParkCode", a_2("relatedParkCode", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("multimedia", a_2("multimedia", "TEXT", false, 0, null, 1))
        `_columnsplaces`.put("visibleData", a_2("visibleData", "TEXT", false, 0, null, 1))
        val `_foreignKeysplaces` = LinkedHashSet<c_2>()
        val `_indicesplaces` = LinkedHashSet<d_2>()
        val `_infoplaces` = q_2("Places", `_columnsplaces`, `_foreignKeysplaces`, `_indicesplaces`)
        val `_existingplaces` = reader.read(connection, "Places")
        if (!`_infoplaces`.equals(`_existingplaces`)) {
          return G_2.ValidationResult(false,
              ("Places(gov.fendabex.mobileapp.park.data.response.PlacesDataResponse).\n" + " Expected:\n" + `_infoplaces` + "\n" + " Found:\n" + `_existingplaces`))
        }
        val `_columnstrails` = LinkedHashMap<String, a_2>()
        `_columnstrails`.put("id", a_2("id", "TEXT", true, 1, null, 1))
        `_columnstrails`.put("name", a_2("name", "TEXT", false, 0, null, 1))
        `_columnstrails`.put("description", a_2("description", "TEXT", false, 0, null, 1))
        `_columnstrails`.put("icon", a_2("icon", "TEXT", false, 0, null, 1))
        `_columnstrails`.put("code", a_2("code", "TEXT", false, 0, null, 1))
        `_columnstrails`.put("color", a_2("color", "TEXT", false, 0, null, 1))
        `_columnstrails`.put("trailInfo", a_2("trailInfo", "TEXT", false, 0, null, 1))
        `_columnstrails`.put("geometry", a_2("geometry", "TEXT", false, 0, null, 1))
        `_columnstrails`.put("relatedSites", a_2("relatedSites", "TEXT", false, 0, null, 1))
        `_columnstrails`.put("relatedTrails", a_2("relatedTrails", "TEXT", false, 0, null, 1))
        `_columnstrails`.put("images", a_2("images", "TEXT", false, 0, null, 1))
        `_columnstrails`.put("amenities", a_2("amenities", "TEXT", false, 0, null, 1))
        `_columnstrails`.put("publishStatus", a_2("publishStatus", "INTEGER", false, 0, null, 1))
        `_columnstrails`.put("parkCode", a_2("parkCode", "TEXT", true, 2, null, 1))
        val `_foreignKeystrails` = LinkedHashSet<c_2>()
        val `_indicestrails` = LinkedHashSet<d_2>()
        val `_infotrails` = q_2("Trails", `_columnstrails`, `_foreignKeystrails`, `_indicestrails`)
        val `_existingtrails` = reader.read(connection, "Trails")
        if (!`_infotrails`.equals(`_existingtrails`)) {
          return G_2.ValidationResult(false,
              ("Trails(gov.fendabex.mobileapp.park.data.response.trails.TrailDataResponse).\n" + " Expected:\n" + `_infotrails` + "\n" + " Found:\n" + `_existingtrails`))
        }
        val `_columnspassportCenters` = LinkedHashMap<String, a_2>()
        `_columnspassportCenters`.put("id", a_2("id", "TEXT", true, 1, null, 1))
        `_columnspassportCenters`.put("label", a_2("label", "TEXT", false, 0, null, 1))
        `_columnspassportCenters`.put("type", a_2("type", "TEXT", false, 0, null, 1))
        `_columnspassportCenters`.put("parks", a_2("parks", "TEXT", false, 0, null, 1))
        `_columnspassportCenters`.put("visitorCenterDetails", a_2("visitorCenterDetails", "TEXT", false, 0, null, 1))
        `_columnspassportCenters`.put("placesDetails", a_2("placesDetails", "TEXT", false, 0, null, 1))
        `_columnspassportCenters`.put("campgroundDetails", a_2("campgroundDetails", "TEXT", false, 0, null, 1))
        `_columnspassportCenters`.put("parkCode", a_2("parkCode", "TEXT", true, 2, null, 1))
        val `_foreignKeyspassportCenters` = LinkedHashSet<c_2>()
        val `_indicespassportCenters` = LinkedHashSet<d_2>()
        val `_infopassportCenters` = q_2("PassportCenters", `_columnspassportCenters`, `_foreignKeyspassportCenters`, `_indicespassportCenters`)
        val `_existingpassportCenters` = reader.read(connection, "PassportCenters")
        if (!`_infopassportCenters`.equals(`_existingpassportCenters`)) {
          return G_2.ValidationResult(false,
              ("PassportCenters(gov.fendabex.mobileapp.park.data.response.ZendeNixDataResponse).\n" + " Expected:\n" + `_infopassportCenters` + "\n" + " Found:\n" + `_existingpassportCenters`))
        }
        val `_columnsfeaturedParks` = LinkedHashMap<String, a_2>()
        `_columnsfeaturedParks`.put("parkCode", a_2("parkCode", "TEXT", true, 1, null, 1))
        `_columnsfeaturedParks`.put("description", a_2("description", "TEXT", false, 0, null, 1))
        val `_foreignKeysfeaturedParks` = LinkedHashSet<c_2>()
        val `_indicesfeaturedParks` = LinkedHashSet<d_2>()
        val `_infofeaturedParks` = q_2("FeaturedParks", `_columnsfeaturedParks`, `_foreignKeysfeaturedParks`, `_indicesfeaturedParks`)
        val `_existingfeaturedParks` = reader.read(connection, "FeaturedParks")
        if (!`_infofeaturedParks`.equals(`_existingfeaturedParks`)) {
          return G_2.ValidationResult(false,
              ("FeaturedParks(gov.fendabex.mobileapp.park.data.response.featured.entity.FeaturedParksDataResponse).\n" + " Expected:\n" + `_infofeaturedParks` + "\n" + " Found:\n" + `_existingfeaturedParks`))
        }
        val `_columnstypeAheadParks` = LinkedHashMap<String, a_2>()
        `_columnstypeAheadParks`.put("name", a_2("name", "TEXT", true, 1, null, 1))
        val `_foreignKeystypeAheadParks` = LinkedHashSet<c_2>()
        val `_indicestypeAheadParks` = LinkedHashSet<d_2>()
        val `_infotypeAheadParks` = q_2("TypeAheadParks", `_columnstypeAheadParks`, `_foreignKeystypeAheadParks`, `_indicestypeAheadParks`)
        val `_existingtypeAheadParks` = reader.read(connection, "TypeAheadParks")
        if (!`_infotypeAheadParks`.equals(`_existingtypeAheadParks`)) {
          return G_2.ValidationResult(false,
              ("TypeAheadParks(gov.fendabex.mobileapp.ui.typeahead.entities.ParkTypeAheadDataResponse).\n" + " Expected:\n" + `_infotypeAheadParks` + "\n" + " Found:\n" + `_existingtypeAheadParks`))
        }
        val `_columnstypeAheadPlaces` = LinkedHashMap<String, a_2>()
        `_columnstypeAheadPlaces`.put("placesList", a_2("placesList", "TEXT", false, 0, null, 1))
        // placesList comes first in the map but is not part of the key. parkCode carries 1,
        // matching PRIMARY KEY(`parkCode`).
        `_columnstypeAheadPlaces`.put("parkCode", a_2("parkCode", "TEXT", true, 1, null, 1))
        val `_foreignKeystypeAheadPlaces` = LinkedHashSet<c_2>()
        val `_indicestypeAheadPlaces` = LinkedHashSet<d_2>()
        val `_infotypeAheadPlaces` = q_2("TypeAheadPlaces", `_columnstypeAheadPlaces`, `_foreignKeystypeAheadPlaces`, `_indicestypeAheadPlaces`)
        val `_existingtypeAheadPlaces` = reader.read(connection, "TypeAheadPlaces")
        if (!`_infotypeAheadPlaces`.equals(`_existingtypeAheadPlaces`)) {
          return G_2.ValidationResult(false,
              ("TypeAheadPlaces(gov.fendabex.mobileapp.ui.typeahead.entities.PlaceTypeAheadDataResponse).\n" + " Expected:\n" + `_infotypeAheadPlaces` + "\n" + " Found:\n" + `_existingtypeAheadPlaces`))
        }
        val `_columnsvolunteerOpportunities` = LinkedHashMap<String, a_2>()
        `_columnsvolunteerOpportunities`.put("id", a_2("id", "TEXT", true, 1, null, 1))
        `_columnsvolunteerOpportunities`.put("attributes", a_2("attributes", "TEXT", false, 0, null, 1))
        `_columnsvolunteerOpportunities`.put("name", a_2("name", "TEXT", false, 0, null, 1))
        `_columnsvolunteerOpportunities`.put("siteR", a_2("siteR", "TEXT", false, 0, null, 1))
        `_columnsvolunteerOpportunities`.put("communityLinkC", a_2("communityLinkC", "TEXT", false, 0, null, 1))
        `_columnsvolunteerOpportunities`.put("activitiesC", a_2("activitiesC", "TEXT", false, 0, null, 1))
        `_columnsvolunteerOpportunities`.put("shortDescriptionC", a_2("shortDescriptionC", "TEXT", false, 0, null, 1))
        `_columnsvolunteerOpportunities`.put("suitabilityC", a_2("suitabilityC", "TEXT", false, 0, null, 1))
        `_columnsvolunteerOpportunities`.put("cityC", a_2("cityC", "TEXT", false, 0, null, 1))
        `_columnsvolunteerOpportunities`.put("stateProvinceC", a_2("stateProvinceC", "TEXT", false, 0, null, 1))
        `_columnsvolunteerOpportunities`.put("endDateC", a_2("endDateC", "TEXT", false, 0, null, 1))
        `_columnsvolunteerOpportunities`.put("startDateC", a_2("startDateC", "TEXT", false, 0, null, 1))
        `_columnsvolunteerOpportunities`.put("difficultyLevelC", a_2("difficultyLevelC", "TEXT", false, 0, null, 1))
        val `_foreignKeysvolunteerOpportunities` = LinkedHashSet<c_2>()
        val `_indicesvolunteerOpportunities` = LinkedHashSet<d_2>()
        val `_infovolunteerOpportunities` = q_2("VolunteerOpportunities", `_columnsvolunteerOpportunities`, `_foreignKeysvolunteerOpportunities`, `_indicesvolunteerOpportunities`)
        val `_existingvolunteerOpportunities` = reader.read(connection, "VolunteerOpportunities")
        if (!`_infovolunteerOpportunities`.equals(`_existingvolunteerOpportunities`)) {
          return G_2.ValidationResult(false,
              ("VolunteerOpportunities(gov.fendabex.mobileapp.park.data.response.opportunity.VolunteerOpportunitiesDataResponse).\n" + " Expected:\n" + `_infovolunteerOpportunities` + "\n" + " Found:\n" + `_existingvolunteerOpportunities`))
        }
        val `_columnslocationCategory` = LinkedHashMap<String, a_2>()
        `_columnslocationCategory`.put("id", a_2("id", "TEXT", true, 1, null, 1))
        `_columnslocationCategory`.put("assets", a_2("assets", "TEXT", false, 0, null, 1))
        `_columnslocationCategory`.put("description", a_2("description", "TEXT", false, 0, null, 1))
        `_columnslocationCategory`.put("images", a_2("images", "TEXT", false, 0, null, 1))
        `_columnslocationCategory`.put("title", a_2("title", "TEXT", false, 0, null, 1))
        `_columnslocationCategory`.put("park", a_2("park", "TEXT", false, 0, null, 1))
        `_columnslocationCategory`.put("isSubcategoryOnly", a_2("isSubcategoryOnly", "INTEGER", true, 0, null, 1))
        `_columnslocationCategory`.put("parkCode", a_2("parkCode", "TEXT", false, 0, null, 1))
        val `_foreignKeyslocationCategory` = LinkedHashSet<c_2>()
        val `_indiceslocationCategory` = LinkedHashSet<d_2>()
        val `_infolocationCategory` = q_2("LocationCategory", `_columnslocationCategory`, `_foreignKeyslocationCategory`, `_indiceslocationCategory`)
        val `_existinglocationCategory` = reader.read(connection, "LocationCategory")
        if (!`_infolocationCategory`.equals(`_existinglocationCategory`)) {
          return G_2.ValidationResult(false,
              ("LocationCategory(gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse).\n" + " Expected:\n" + `_infolocationCategory` + "\n" + " Found:\n" + `_existinglocationCategory`))
        }
        val `_columnsamenities` = LinkedHashMap<String, a_2>()
        // amenityId carries key position 1 like any single-column key. The AUTOINCREMENT keyword
        // appears only in the CREATE statement.
        `_columnsamenities`.put("amenityId", a_2("amenityId", "INTEGER", true, 1, null, 1))
        `_columnsamenities`.put("id", a_2("id", "TEXT", false, 0, null, 1))
        `_columnsamenities`.put("categories", a_2("categories", "TEXT", false, 0, null, 1))
        `_columnsamenities`.put("name", a_2("name", "TEXT", false, 0, null, 1))
        `_columnsamenities`.put("parks", a_2("parks", "TEXT", false, 0, null, 1))
        `_columnsamenities`.put("parkCode", a_2("parkCode", "TEXT", false, 0, null, 1))
        val `_foreignKeysamenities` = LinkedHashSet<c_2>()
        val `_indicesamenities` = LinkedHashSet<d_2>()
        val `_infoamenities` = q_2("Amenities", `_columnsamenities`, `_foreignKeysamenities`, `_indicesamenities`)
        val `_existingamenities` = reader.read(connection, "Amenities")
        if (!`_infoamenities`.equals(`_existingamenities`)) {
          return G_2.ValidationResult(false,
              ("Amenities(gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse).\n" + " Expected:\n" + `_infoamenities` + "\n" + " Found:\n" + `_existingamenities`))
        }
        val `_columnsfavorites` = LinkedHashMap<String, a_2>()
        `_columnsfavorites`.put("id", a_2("id", "INTEGER", true, 1, null, 1))
        `_columnsfavorites`.put("favoriteId", a_2("favoriteId", "TEXT", true, 0, null, 1))
        `_columnsfavorites`.put("parkCode", a_2("parkCode", "TEXT", true, 0, null, 1))
        `_columnsfavorites`.put("fullName", a_2("fullName", "TEXT", true, 0, null, 1))
        `_columnsfavorites`.put("campgrounds", a_2("campgrounds", "TEXT", false, 0, null, 1))
        `_columnsfavorites`.put("thingsToDo", a_2("thingsToDo", "TEXT", false, 0, null, 1))
        `_columnsfavorites`.put("visitorCenters", a_2("visitorCenters", "TEXT", false, 0, null, 1))
        `_columnsfavorites`.put("places", a_2("places", "TEXT", false, 0, null, 1))
        `_columnsfavorites`.put("tours", a_2("tours", "TEXT", false, 0, null, 1))
        val `_foreignKeysfavorites` = LinkedHashSet<c_2>()
        val `_indicesfavorites` = LinkedHashSet<d_2>()
        val `_infofavorites` = q_2("Favorites", `_columnsfavorites`, `_foreignKeysfavorites`, `_indicesfavorites`)
        val `_existingfavorites` = reader.read(connection, "Favorites")
        if (!`_infofavorites`.equals(`_existingfavorites`)) {
          return G_2.ValidationResult(false,
              ("Favorites(gov.fendabex.mobileapp.ui.global.favorites.entity.FavoritesDataResponse).\n" + " Expected:\n" + `_infofavorites` + "\n" + " Found:\n" + `_existingfavorites`))
        }
        val `_columnsmyList` = LinkedHashMap<String, a_2>()
        `_columnsmyList`.put("id", a_2("id", "INTEGER", true, 1, null, 1))
        `_columnsmyList`.put("ordinal", a_2("ordinal", "INTEGER", false, 0, null, 1))
        `_columnsmyList`.put("myListTitle", a_2("myListTitle", "TEXT", false, 0, null, 1))
        `_columnsmyList`.put("parkCount", a_2("parkCount", "INTEGER", false, 0, null, 1))
        `_columnsmyList`.put("sortType", a_2("sortType", "TEXT", false, 0, null, 1))
        val `_foreignKeysmyList` = LinkedHashSet<c_2>()
        val `_indicesmyList` = LinkedHashSet<d_2>()
        val `_infomyList` = q_2("MyList", `_columnsmyList`, `_foreignKeysmyList`, `_indicesmyList`)
        val `_existingmyList` = reader.read(connection, "MyList")
        if (!`_infomyList`.equals(`_existingmyList`)) {
          return G_2.ValidationResult(false,
              ("MyList(gov.fendabex.mobileapp.data.entity.MyListData).\n" + " Expected:\n" + `_infomyList` + "\n" + " Found:\n" + `_existingmyList`))
        }
        val `_columnsmyListParks` = LinkedHashMap<String, a_2>()
        `_columnsmyListParks`.put("id", a_2("id", "INTEGER", true, 1, null, 1))
        `_columnsmyListParks`.put("myListId", a_2("myListId", "INTEGER", false, 0, null, 1))
        `_columnsmyListParks`.put("ordinal", a_2("ordinal", "INTEGER", false, 0, null, 1))
        `_columnsmyListParks`.put("parkCode", a_2("parkCode", "TEXT", false, 0, null, 1))
        `_columnsmyListParks`.put("parksDataResponse", a_2("parksDataResponse", "TEXT", false, 0, null, 1))
        val `_foreignKeysmyListParks` = LinkedHashSet<c_2>()
        val `_indicesmyListParks` = LinkedHashSet<d_2>()
        val `_infomyListParks` = q_2("MyListParks", `_columnsmyListParks`, `_foreignKeysmyListParks`, `_indicesmyListParks`)
        val `_existingmyListParks` = reader.read(connection, "MyListParks")
        if (!`_infomyListParks`.equals(`_existingmyListParks`)) {
          return G_2.ValidationResult(false,
              ("MyListParks(gov.fendabex.mobileapp.data.entity.MyListParkData).\n" + " Expected:\n" + `_infomyListParks` + "\n" + " Found:\n" + `_existingmyListParks`))
        }
        val `_columnsnotifications` = LinkedHashMap<String, a_2>()
        `_columnsnotifications`.put("parkCode", a_2("parkCode", "TEXT", true, 1, null, 1))
        `_columnsnotifications`.put("alertsNotificationsOn", a_2("alertsNotificationsOn", "INTEGER", true, 0, null, 1))
        `_columnsnotifications`.put("newsNotificationsOn", a_2("newsNotificationsOn", "INTEGER", true, 0, null, 1))
        `_columnsnotifications`.put("eventsNotificationsOn", a_2("eventsNotificationsOn", "INTEGER", true, 0, null, 1))
        `_columnsnotifications`.put("alertsUpdatedTime", a_2("alertsUpdatedTime", "TEXT", false, 0, null, 1))
        `_columnsnotifications`.put("newsUpdatedTime", a_2("newsUpdatedTime", "TEXT", false, 0, null, 1))
        `_columnsnotifications`.put("eventsUpdatedTime", a_2("eventsUpdatedTime", "TEXT", false, 0, null, 1))
        val `_foreignKeysnotifications` = LinkedHashSet<c_2>()
        val `_indicesnotifications` = LinkedHashSet<d_2>()
        val `_infonotifications` = q_2("Notifications", `_columnsnotifications`, `_foreignKeysnotifications`,
            `_indicesnotifications`)
        val `_existingnotifications` = reader.read(connection, "Notifications")
        if (!`_infonotifications`.equals(`_existingnotifications`)) {
          return G_2.ValidationResult(false,
              ("Notifications(gov.fendabex.mobileapp.notifications.entity.NotificationsDataResponse).\n" + " Expected:\n" + `_infonotifications` + "\n" + " Found:\n" + `_existingnotifications`))
        }
        val `_columnsmapCoordinates` = LinkedHashMap<String, a_2>()
        `_columnsmapCoordinates`.put("parkCode", a_2("parkCode", "TEXT", true, 1, null, 1))
        `_columnsmapCoordinates`.put("coordinates", a_2("coordinates", "TEXT", false, 0, null, 1))
        val `_foreignKeysmapCoordinates` = LinkedHashSet<c_2>()
        val `_indicesmapCoordinates` = LinkedHashSet<d_2>()
        val `_infomapCoordinates` = q_2("MapCoordinates", `_columnsmapCoordinates`, `_foreignKeysmapCoordinates`,
            `_indicesmapCoordinates`)
        val `_existingmapCoordinates` = reader.read(connection, "MapCoordinates")
        if (!`_infomapCoordinates`.equals(`_existingmapCoordinates`)) {
          return G_2.ValidationResult(false,
              ("MapCoordinates(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.offlinestorage.entity.MapCoordinateDataResponse).\n" + " Expected:\n" + `_infomapCoordinates` + "\n" + " Found:\n" + `_existingmapCoordinates`))
        }
        val `_columnsmapDownloadedSize` = LinkedHashMap<String, a_2>()
        `_columnsmapDownloadedSize`.put("parkCode", a_2("parkCode", "TEXT", true, 1, null, 1))
        `_columnsmapDownloadedSize`.put("mapSize", a_2("mapSize", "REAL", true, 0, null, 1))
        val `_foreignKeysmapDownloadedSize` = LinkedHashSet<c_2>()
        val `_indicesmapDownloadedSize` = LinkedHashSet<d_2>()
        val `_infomapDownloadedSize` = q_2("MapDownloadedSize", `_columnsmapDownloadedSize`, `_foreignKeysmapDownloadedSize`,
            `_indicesmapDownloadedSize`)
        val `_existingmapDownloadedSize` = reader.read(connection, "MapDownloadedSize")
        if (!`_infomapDownloadedSize`.equals(`_existingmapDownloadedSize`)) {
          return G_2.ValidationResult(false,
              ("MapDownloadedSize(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.offlinestorage.entity.MapDownloadedSize).\n" + " Expected:\n" + `_infomapDownloadedSize` + "\n" + " Found:\n" + `_existingmapDownloadedSize`))
        }
        val `_columnsamenitiesCategories` = LinkedHashMap<String, a_2>()
        `_columnsamenitiesCategories`.put("id", a_2("id", "TEXT", true, 1, null, 1))
        `_columnsamenitiesCategories`.put("categories", a_2("categories", "TEXT", false, 0, null, 1))
        `_columnsamenitiesCategories`.put("name", a_2("name", "TEXT", false, 0, null, 1))
        val `_foreignKeysamenitiesCategories` = LinkedHashSet<c_2>()
        val `_indicesamenitiesCategories` = LinkedHashSet<d_2>()
        val `_infoamenitiesCategories` = q_2("AmenitiesCategories", `_columnsamenitiesCategories`, `_foreignKeysamenitiesCategories`,
            `_indicesamenitiesCategories`)
        val `_existingamenitiesCategories` = reader.read(connection, "AmenitiesCategories")
        if (!`_infoamenitiesCategories`.equals(`_existingamenitiesCategories`)) {
          return G_2.ValidationResult(false,
              ("AmenitiesCategories(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesCategoriesDataResponse).\n" + " Expected:\n" + `_infoamenitiesCategories` + "\n" + " Found:\n" + `_existingamenitiesCategories`))
        }
        val `_columnsparkEntrances` = LinkedHashMap<String, a_2>()
        `_columnsparkEntrances`.put("parkCode", a_2("parkCode", "TEXT", true, 1, null, 1))
        `_columnsparkEntrances`.put("isPassRequired", a_2("isPassRequired", "INTEGER", true, 0, null, 1))
        `_columnsparkEntrances`.put("isInteragencyPassAccepted", a_2("isInteragencyPassAccepted", "INTEGER", true, 0, null, 1))
        `_columnsparkEntrances`.put("dollarsAtWorkUrl", a_2("dollarsAtWorkUrl", "TEXT", false, 0, null, 1))
        `_columnsparkEntrances`.put("passPurchaseUrl", a_2("passPurchaseUrl", "TEXT", false, 0, null, 1))
        `_columnsparkEntrances`.put("parkingDetailsUrl", a_2("parkingDetailsUrl", "TEXT", false, 0, null, 1))
        `_columnsparkEntrances`.put("reservationList", a_2("reservationList", "TEXT", true, 0, null, 1))
        `_columnsparkEntrances`.put("passList", a_2("passList", "TEXT", true, 0, null, 1))
        `_columnsparkEntrances`.put("description", a_2("description", "TEXT", false, 0, null, 1))
        `_columnsparkEntrances`.put("isParkingFeePossible", a_2("isParkingFeePossible", "INTEGER", true, 0, "0", 1))
        val `_foreignKeysparkEntrances` = LinkedHashSet<c_2>()
        val `_indicesparkEntrances` = LinkedHashSet<d_2>()
        val `_infoparkEntrances` = q_2("ParkEntrances", `_columnsparkEntrances`, `_foreignKeysparkEntrances`,
            `_indicesparkEntrances`)
        val `_existingparkEntrances` = reader.read(connection, "ParkEntrances")
        if (!`_infoparkEntrances`.equals(`_existingparkEntrances`)) {
          return G_2.ValidationResult(false,
              ("ParkEntrances(gov.fendabex.mobileapp.data.entity.EntranceEntity).\n" + " Expected:\n" + `_infoparkEntrances` + "\n" + " Found:\n" + `_existingparkEntrances`))
        }
        val `_columnsiemExhibits` = LinkedHashMap<String, a_2>()
        `_columnsiemExhibits`.put("id", a_2("id", "TEXT", true, 1, null, 1))
        `_columnsiemExhibits`.put("parkCode", a_2("parkCode", "TEXT", true, 2, null, 1))
        `_columnsiemExhibits`.put("title", a_2("title", "TEXT", true, 0, null, 1))
        `_columnsiemExhibits`.put("summary", a_2("summary", "TEXT", false, 0, null, 1))
        `_columnsiemExhibits`.put("description", a_2("description", "TEXT", false, 0, null, 1))
        val `_foreignKeysiemExhibits` = LinkedHashSet<c_2>()
        val `_indicesiemExhibits` = LinkedHashSet<d_2>()
        val `_infoiemExhibits` = q_2("IemExhibits", `_columnsiemExhibits`, `_foreignKeysiemExhibits`, `_indicesiemExhibits`)
        val `_existingiemExhibits` = reader.read(connection, "IemExhibits")
        if (!`_infoiemExhibits`.equals(`_existingiemExhibits`)) {
          return G_2.ValidationResult(false,
              ("IemExhibits(gov.fendabex.mobileapp.data.entity.IemExhibitEntity).\n" + " Expected:\n" + `_infoiemExhibits` + "\n" + " Found:\n" + `_existingiemExhibits`))
        }
        val `_columnsiemRoomExhibits` = LinkedHashMap<String, a_2>()
        `_columnsiemRoomExhibits`.put("id", a_2("id", "INTEGER", true, 1, null, 1))
        `_columnsiemRoomExhibits`.put("roomId", a_2("roomId", "TEXT", true, 0, null, 1))
        `_columnsiemRoomExhibits`.put("title", a_2("title", "TEXT", true, 0, null, 1))
        `_columnsiemRoomExhibits`.put("description", a_2("description", "TEXT", true, 0, null, 1))
        `_columnsiemRoomExhibits`.put("parkCode", a_2("parkCode", "TEXT", true, 0, null, 1))
        val `_foreignKeysiemRoomExhibits` = LinkedHashSet<c_2>()
        val `_indicesiemRoomExhibits` = LinkedHashSet<d_2>()
        val `_infoiemRoomExhibits` = q_2("IemRoomExhibits", `_columnsiemRoomExhibits`, `_foreignKeysiemRoomExhibits`,
            `_indicesiemRoomExhibits`)
        val `_existingiemRoomExhibits` = reader.read(connection, "IemRoomExhibits")
        if (!`_infoiemRoomExhibits`.equals(`_existingiemRoomExhibits`)) {
          return G_2.ValidationResult(false,
              ("IemRoomExhibits(gov.fendabex.mobileapp.data.entity.IemRoomExhibitEntity).\n" + " Expected:\n" + `_infoiemRoomExhibits` + "\n" + " Found:\n" + `_existingiemRoomExhibits`))
        }
        val `_columnsiemRooms` = LinkedHashMap<String, a_2>()
        `_columnsiemRooms`.put("roomId", a_2("roomId", "TEXT", true, 1, null, 1))
        `_columnsiemRooms`.put("parkCode", a_2("parkCode", "TEXT", true, 2, null, 1))
        `_columnsiemRooms`.put("exhibitId", a_2("exhibitId", "TEXT", true, 0, null, 1))
        `_columnsiemRooms`.put("title", a_2("title", "TEXT", true, 0, null, 1))
        `_columnsiemRooms`.put("description", a_2("description", "TEXT", false, 0, null, 1))
        `_columnsiemRooms`.put("hasItems", a_2("hasItems", "INTEGER", true, 0, null, 1))
        `_columnsiemRooms`.put("beaconMajor", a_2("beaconMajor", "TEXT", false, 0, null, 1))
        `_columnsiemRooms`.put("beaconMinor", a_2("beaconMinor", "TEXT", false, 0, null, 1))
        `_columnsiemRooms`.put("beaconUuid", a_2("beaconUuid", "TEXT", false, 0, null, 1))
        val `_foreignKeysiemRooms` = LinkedHashSet<c_2>()
        val `_indicesiemRooms` = LinkedHashSet<d_2>()
        val `_infoiemRooms` = q_2("IemRooms", `_columnsiemRooms`, `_foreignKeysiemRooms`, `_indicesiemRooms`)
        val `_existingiemRooms` = reader.read(connection, "IemRooms")
        if (!`_infoiemRooms`.equals(`_existingiemRooms`)) {
          return G_2.ValidationResult(false,
              ("IemRooms(gov.fendabex.mobileapp.data.entity.IemRoomEntity).\n" + " Expected:\n" + `_infoiemRooms` + "\n" + " Found:\n" + `_existingiemRooms`))
        }
        val `_columnsarParkData` = LinkedHashMap<String, a_2>()
        `_columnsarParkData`.put("parkCode", a_2("parkCode", "TEXT", true, 1, null, 1))
        `_columnsarParkData`.put("coverUrl", a_2("coverUrl", "TEXT", false, 0, null, 1))
        `_columnsarParkData`.put("sites", a_2("sites", "TEXT", true, 0, null, 1))
        val `_foreignKeysarParkData` = LinkedHashSet<c_2>()
        val `_indicesarParkData` = LinkedHashSet<d_2>()
        val `_infoarParkData` = q_2("ArParkData", `_columnsarParkData`, `_foreignKeysarParkData`, `_indicesarParkData`)
        val `_existingarParkData` = reader.read(connection, "ArParkData")
        if (!`_infoarParkData`.equals(`_existingarParkData`)) {
          return G_2.ValidationResult(false,
              ("ArParkData(gov.fendabex.mobileapp.data.entity.ArParkDataEntity).\n" + " Expected:\n" + `_infoarParkData` + "\n" + " Found:\n" + `_existingarParkData`))
        }
        val `_columnsuserList` = LinkedHashMap<String, a_2>()
        // id is the last column here, as in the CREATE statement, and it is still the key (1).
        `_columnsuserList`.put("name", a_2("name", "TEXT", true, 0, null, 1))
        `_columnsuserList`.put("order", a_2("order", "INTEGER", true, 0, null, 1))
        `_columnsuserList`.put("type", a_2("type", "TEXT", true, 0, null, 1))
        `_columnsuserList`.put("sorting", a_2("sorting", "TEXT", true, 0, null, 1))
        `_columnsuserList`.put("id", a_2("id", "INTEGER", true, 1, null, 1))
        val `_foreignKeysuserList` = LinkedHashSet<c_2>()
        val `_indicesuserList` = LinkedHashSet<d_2>()
        val `_infouserList` = q_2("UserList", `_columnsuserList`, `_foreignKeysuserList`, `_indicesuserList`)
        val `_existinguserList` = reader.read(connection, "UserList")
        if (!`_infouserList`.equals(`_existinguserList`)) {
          return G_2.ValidationResult(false,
              ("UserList(gov.fendabex.mobileapp.data.entity.UserListEntity).\n" + " Expected:\n" + `_infouserList` + "\n" + " Found:\n" + `_existinguserList`))
        }
        val `_columnsuserEntry` = LinkedHashMap<String, a_2>()
        `_columnsuserEntry`.put("itemId", a_2("itemId", "TEXT", true, 0, null, 1))
        `_columnsuserEntry`.put("itemType", a_2("itemType", "TEXT", true, 0, null, 1))
        `_columnsuserEntry`.put("itemName", a_2("itemName", "TEXT", false, 0, null, 1))
        `_columnsuserEntry`.put("itemLat", a_2("itemLat", "REAL", false, 0, null, 1))
        `_columnsuserEntry`.put("itemLong", a_2("itemLong", "REAL", false, 0, null, 1))
        `_columnsuserEntry`.put("order", a_2("order", "INTEGER", true, 0, null, 1))
        `_columnsuserEntry`.put("parkCode", a_2("parkCode", "TEXT", true, 0, null, 1))
        `_columnsuserEntry`.put("note", a_2("note", "TEXT", true, 0, null, 1))
        `_columnsuserEntry`.put("userListId", a_2("userListId", "INTEGER", true, 0, null, 1))
        `_columnsuserEntry`.put("id", a_2("id", "INTEGER", true, 1, null, 1))
        val `_foreignKeysuserEntry` = LinkedHashSet<c_2>()
        val `_indicesuserEntry` = LinkedHashSet<d_2>()
        val `_infouserEntry` = q_2("UserEntry", `_columnsuserEntry`, `_foreignKeysuserEntry`, `_indicesuserEntry`)
        val `_existinguserEntry` = reader.read(connection, "UserEntry")
        if (!`_infouserEntry`.equals(`_existinguserEntry`)) {
          return G_2.ValidationResult(false,
              ("UserEntry(gov.fendabex.mobileapp.data.entity.UserListEntryEntity).\n" + " Expected:\n" + `_infouserEntry` + "\n" + " Found:\n" + `_existinguserEntry`))
        }
        val `_columnsparkCacheEntity` = LinkedHashMap<String, a_2>()
        `_columnsparkCacheEntity`.put("parkCode", a_2("parkCode", "TEXT", true, 1, null, 1))
        `_columnsparkCacheEntity`.put("lastModifiedTimestamp", a_2("lastModifiedTimestamp", "INTEGER", true, 0, null, 1))
        `_columnsparkCacheEntity`.put("placesStored", a_2("placesStored", "INTEGER", true, 0, null, 1))
        `_columnsparkCacheEntity`.put("campgroundsStored", a_2("campgroundsStored", "INTEGER", true, 0, null, 1))
        `_columnsparkCacheEntity`.put("thingsToDoStored", a_2("thingsToDoStored", "INTEGER", true, 0, null, 1))
        `_columnsparkCacheEntity`.put("visitorCentersStored", a_2("visitorCentersStored", "INTEGER", true, 0, null, 1))
        `_columnsparkCacheEntity`.put("locationCategoriesStored", a_2("locationCategoriesStored", "INTEGER", true, 0, null, 1))
        `_columnsparkCacheEntity`.put("amenitiesStored", a_2("amenitiesStored", "INTEGER", true, 0, null, 1))
        `_columnsparkCacheEntity`.put("parkStored", a_2("parkStored", "INTEGER", true, 0, null, 1))
        `_columnsparkCacheEntity`.put("passportStampStored", a_2("passportStampStored", "INTEGER", true, 0, null, 1))
        `_columnsparkCacheEntity`.put("tourStored", a_2("tourStored", "INTEGER", true, 0, null, 1))
        `_columnsparkCacheEntity`.put("volunteerOpportunitiesStored", a_2("volunteerOpportunitiesStored", "INTEGER", true, 0, null, 1))
        `_columnsparkCacheEntity`.put("entranceStored", a_2("entranceStored", "INTEGER", true, 0, null, 1))
        // These four flags carry "0" because the CREATE statement gives them DEFAULT 0. The eleven
        // before them pass null.
        `_columnsparkCacheEntity`.put("webcamStored", a_2("webcamStored", "INTEGER", true, 0, "0", 1))
        `_columnsparkCacheEntity`.put("eventsStored", a_2("eventsStored", "INTEGER", true, 0, "0", 1))
        `_columnsparkCacheEntity`.put("gftsStored", a_2("gftsStored", "INTEGER", true, 0, "0", 1))
        `_columnsparkCacheEntity`.put("trailsStored", a_2("trailsStored", "INTEGER", true, 0, "0", 1))
        val `_foreignKeysparkCacheEntity` = LinkedHashSet<c_2>()
        val `_indicesparkCacheEntity` = LinkedHashSet<d_2>()
        val `_infoparkCacheEntity` = q_2("ParkCacheEntity", `_columnsparkCacheEntity`, `_foreignKeysparkCacheEntity`,
            `_indicesparkCacheEntity`)
        val `_existingparkCacheEntity` = reader.read(connection, "ParkCacheEntity")
        if (!`_infoparkCacheEntity`.equals(`_existingparkCacheEntity`)) {
          return G_2.ValidationResult(false,
              ("ParkCacheEntity(gov.fendabex.mobileapp.data.entity.ParkCacheEntity).\n" + " Expected:\n" + `_infoparkCacheEntity` + "\n" + " Found:\n" + `_existingparkCacheEntity`))
        }
        val `_columnsvisitsEntry` = LinkedHashMap<String, a_2>()
        `_columnsvisitsEntry`.put("parkCode", a_2("parkCode", "TEXT", true, 0, null, 1))
        `_columnsvisitsEntry`.put("year", a_2("year", "INTEGER", false, 0, null, 1))
        `_columnsvisitsEntry`.put("startDate", a_2("startDate", "INTEGER", false, 0, null, 1))
        `_columnsvisitsEntry`.put("endDate", a_2("endDate", "INTEGER", false, 0, null, 1))
        `_columnsvisitsEntry`.put("pinOrder", a_2("pinOrder", "INTEGER", true, 0, null, 1))
        `_columnsvisitsEntry`.put("hasManualDates", a_2("hasManualDates", "INTEGER", true, 0, null, 1))
        // id is listed last and carries 1. parkCode carries 0 because it is not part of the key.
        `_columnsvisitsEntry`.put("id", a_2("id", "TEXT", true, 1, null, 1))
        val `_foreignKeysvisitsEntry` = LinkedHashSet<c_2>()
        val `_indicesvisitsEntry` = LinkedHashSet<d_2>()
        val `_infovisitsEntry` = q_2("VisitsEntry", `_columnsvisitsEntry`, `_foreignKeysvisitsEntry`, `_indicesvisitsEntry`)
        val `_existingvisitsEntry` = reader.read(connection, "VisitsEntry")
        if (!`_infovisitsEntry`.equals(`_existingvisitsEntry`)) {
          return G_2.ValidationResult(false,
              ("VisitsEntry(gov.fendabex.mobileapp.visits.data.visits.VisitsEntry).\n" + " Expected:\n" + `_infovisitsEntry` + "\n" + " Found:\n" + `_existingvisitsEntry`))
        }
        val `_columnsmediaItemEntry` = LinkedHashMap<String, a_2>()
        `_columnsmediaItemEntry`.put("referenceUri", a_2("referenceUri", "TEXT", true, 1, null, 1))
        `_columnsmediaItemEntry`.put("date", a_2("date", "INTEGER", true, 0, null, 1))
        `_columnsmediaItemEntry`.put("lat", a_2("lat", "REAL", true, 0, null, 1))
        `_columnsmediaItemEntry`.put("lng", a_2("lng", "REAL", true, 0, null, 1))
        `_columnsmediaItemEntry`.put("parkCode", a_2("parkCode", "TEXT", true, 0, null, 1))
        val `_foreignKeysmediaItemEntry` = LinkedHashSet<c_2>()
        val `_indicesmediaItemEntry` = LinkedHashSet<d_2>()
        val `_infomediaItemEntry` = q_2("MediaItemEntry", `_columnsmediaItemEntry`, `_foreignKeysmediaItemEntry`,
            `_indicesmediaItemEntry`)
        val `_existingmediaItemEntry` = reader.read(connection, "MediaItemEntry")
        if (!`_infomediaItemEntry`.equals(`_existingmediaItemEntry`)) {
          return G_2.ValidationResult(false,
              ("MediaItemEntry(gov.fendabex.mobileapp.visits.data.visits.MediaItemEntry).\n" + " Expected:\n" + `_infomediaItemEntry` + "\n" + " Found:\n" + `_existingmediaItemEntry`))
        }
        val `_columnsvisitsMediaRelationEntry` = LinkedHashMap<String, a_2>()
        `_columnsvisitsMediaRelationEntry`.put("id", a_2("id", "INTEGER", true, 1, null, 1))
        `_columnsvisitsMediaRelationEntry`.put("mediaId", a_2("mediaId", "TEXT", true, 0, null, 1))
        // visitsId must stay nullable. The ON DELETE SET NULL rule on this column writes NULL, and
        // a NOT NULL column would turn every delete of a VisitsEntry row with linked media into a
        // constraint error.
        `_columnsvisitsMediaRelationEntry`.put("visitsId", a_2("visitsId", "TEXT", false, 0, null, 1))
        `_columnsvisitsMediaRelationEntry`.put("isManual", a_2("isManual", "INTEGER", true, 0, null, 1))
        `_columnsvisitsMediaRelationEntry`.put("hidden", a_2("hidden", "INTEGER", true, 0, null, 1))
        `_columnsvisitsMediaRelationEntry`.put("favorite", a_2("favorite", "INTEGER", true, 0, null, 1))
        `_columnsvisitsMediaRelationEntry`.put("cover", a_2("cover", "INTEGER", true, 0, null, 1))
        `_columnsvisitsMediaRelationEntry`.put("deleted", a_2("deleted", "INTEGER", true, 0, null, 1))
        val `_foreignKeysvisitsMediaRelationEntry` = LinkedHashSet<c_2>()
        // These arguments follow the SQL clause. "CASCADE" pairs with ON DELETE and "NO ACTION"
        // with ON UPDATE, in that order. The second key below uses the same order, "SET NULL" then
        // "CASCADE", matching ON DELETE SET NULL and ON UPDATE CASCADE.
        `_foreignKeysvisitsMediaRelationEntry`.add(c_2("MediaItemEntry", "CASCADE", "NO ACTION",
            listOf("mediaId"), listOf("referenceUri")))
        `_foreignKeysvisitsMediaRelationEntry`.add(c_2("VisitsEntry", "SET NULL", "CASCADE",
            listOf("visitsId"), listOf("id")))
        val `_indicesvisitsMediaRelationEntry` = LinkedHashSet<d_2>()
        `_indicesvisitsMediaRelationEntry`.add(d_2("index_VisitsMediaRelationEntry_mediaId", false,
            listOf("mediaId"), listOf("ASC")))
        `_indicesvisitsMediaRelationEntry`.add(d_2("index_VisitsMediaRelationEntry_visitsId", false,
            listOf("visitsId"), listOf("ASC")))
        // true is passed only for this index, which the CREATE statement declares UNIQUE. The
        // other two indices pass false. One "ASC" is given per listed column.
        `_indicesvisitsMediaRelationEntry`.add(d_2("index_VisitsMediaRelationEntry_mediaId_visitsId", true,
            listOf("mediaId", "visitsId"), listOf("ASC", "ASC")))
        val `_infovisitsMediaRelationEntry` = q_2("VisitsMediaRelationEntry", `_columnsvisitsMediaRelationEntry`,
            `_foreignKeysvisitsMediaRelationEntry`, `_indicesvisitsMediaRelationEntry`)
        val `_existingvisitsMediaRelationEntry` = reader.read(connection, "VisitsMediaRelationEntry")
        if (!`_infovisitsMediaRelationEntry`.equals(`_existingvisitsMediaRelationEntry`)) {
          return G_2.ValidationResult(false,
              ("VisitsMediaRelationEntry(gov.fendabex.mobileapp.visits.data.visits.VisitsMediaRelationEntry).\n" + " Expected:\n" + `_infovisitsMediaRelationEntry` + "\n" + " Found:\n" + `_existingvisitsMediaRelationEntry`))
        }
        val `_columnsautoTourPreview` = LinkedHashMap<String, a_2>()
        `_columnsautoTourPreview`.put("id", a_2("id", "TEXT", true, 1, null, 1))
        `_columnsautoTourPreview`.put("last_modified_timestamp", a_2("last_modified_timestamp", "TEXT", true, 0,
            null, 1))
        `_columnsautoTourPreview`.put("duration_max", a_2("duration_max", "TEXT", false, 0, null, 1))
        `_columnsautoTourPreview`.put("duration_min", a_2("duration_min", "TEXT", false, 0, null, 1))
        `_columnsautoTourPreview`.put("duration_unit", a_2("duration_unit", "TEXT", false, 0, null, 1))
        `_columnsautoTourPreview`.put("latitude", a_2("latitude", "REAL", false, 0, null, 1))
        `_columnsautoTourPreview`.put("longitude", a_2("longitude", "REAL", false, 0, null, 1))
        `_columnsautoTourPreview`.put("park_code", a_2("park_code", "TEXT", false, 0, null, 1))
        `_columnsautoTourPreview`.put("park_name", a_2("park_name", "TEXT", false, 0, null, 1))
        `_columnsautoTourPreview`.put("stop_count", a_2("stop_count", "INTEGER", false, 0, null, 1))
        `_columnsautoTourPreview`.put("title", a_2("title", "TEXT", false, 0, null, 1))
        `_columnsautoTourPreview`.put("type", a_2("type", "TEXT", false, 0, null, 1))
        val `_foreignKeysautoTourPreview` = LinkedHashSet<c_2>()
        val `_indicesautoTourPreview` = LinkedHashSet<d_2>()
        val `_infoautoTourPreview` = q_2("SyreToPreview", `_columnsautoTourPreview`, `_foreignKeysautoTourPreview`,
            `_indicesautoTourPreview`)
        val `_existingautoTourPreview` = reader.read(connection, "SyreToPreview")
        if (!`_infoautoTourPreview`.equals(`_existingautoTourPreview`)) {
          return G_2.ValidationResult(false,
              ("SyreToPreview(gov.fendabex.mobileapp.data.entity.SyreToPreviewEntity).\n" + " Expected:\n" + `_infoautoTourPreview` + "\n" + " Found:\n" + `_existingautoTourPreview`))
        }
        val `_columnsautoTourInfo` = LinkedHashMap<String, a_2>()
        `_columnsautoTourInfo`.put("id", a_2("id", "TEXT", true, 1, null, 1))
        `_columnsautoTourInfo`.put("last_modified_timestamp", a_2("last_modified_timestamp", "TEXT", true, 0,
            null, 1))
        `_columnsautoTourInfo`.put("title", a_2("title", "TEXT", true, 0, null, 1))
        `_columnsautoTourInfo`.put("description", a_2("description", "TEXT", true, 0, null, 1))
        `_columnsautoTourInfo`.put("type", a_2("type", "TEXT", true, 0, null, 1))
        `_columnsautoTourInfo`.put("duration_min", a_2("duration_min", "TEXT", true, 0, null, 1))
        `_columnsautoTourInfo`.put("duration_max", a_2("duration_max", "TEXT", true, 0, null, 1))
        `_columnsautoTourInfo`.put("duration_unit", a_2("duration_unit", "TEXT", true, 0, null, 1))
        `_columnsautoTourInfo`.put("code", a_2("code", "TEXT", true, 0, null, 1))
        `_columnsautoTourInfo`.put("full_name", a_2("full_name", "TEXT", true, 0, null, 1))
        `_columnsautoTourInfo`.put("states", a_2("states", "TEXT", false, 0, null, 1))
        `_columnsautoTourInfo`.put("designation", a_2("designation", "TEXT", false, 0, null, 1))
        `_columnsautoTourInfo`.put("url", a_2("url", "TEXT", false, 0, null, 1))
        `_columnsautoTourInfo`.put("name", a_2("name", "TEXT", false, 0, null, 1))
        `_columnsautoTourInfo`.put("image_url", a_2("image_url", "TEXT", true, 0, null, 1))
        `_columnsautoTourInfo`.put("audio_url", a_2("audio_url", "TEXT", true, 0, null, 1))
        val `_foreignKeysautoTourInfo` = LinkedHashSet<c_2>()
        val `_indicesautoTourInfo` = LinkedHashSet<d_2>()
        val `_infoautoTourInfo` = q_2("SyreToInfo", `_columnsautoTourInfo`, `_foreignKeysautoTourInfo`, `_indicesautoTourInfo`)
        val `_existingautoTourInfo` = reader.read(connection, "SyreToInfo")
        if (!`_infoautoTourInfo`.equals(`_existingautoTourInfo`)) {
          return G_2.ValidationResult(false,
              ("SyreToInfo(gov.fendabex.mobileapp.data.entity.SyreToInfoEntity).\n" + " Expected:\n" + `_infoautoTourInfo` + "\n" + " Found:\n" + `_existingautoTourInfo`))
        }
        val `_columnsautoTourStops` = LinkedHashMap<String, a_2>()
        `_columnsautoTourStops`.put("id", a_2("id", "TEXT", true, 1, null, 1))
        `_columnsautoTourStops`.put("tour_id", a_2("tour_id", "TEXT", true, 0, null, 1))
        `_columnsautoTourStops`.put("significance", a_2("significance", "TEXT", true, 0, null, 1))
        `_columnsautoTourStops`.put("asset_id", a_2("asset_id", "TEXT", false, 0, null, 1))
        `_columnsautoTourStops`.put("asset_name", a_2("asset_name", "TEXT", true, 0, null, 1))
        `_columnsautoTourStops`.put("asset_type", a_2("asset_type", "TEXT", true, 0, null, 1))
        // ordinal is declared TEXT here to match the CREATE statement. Switching it to INTEGER in
        // only one of the two places makes this comparison fail.
        `_columnsautoTourStops`.put("ordinal", a_2("ordinal", "TEXT", true, 0, null, 1))
        `_columnsautoTourStops`.put("directions_to_next_stop", a_2("directions_to_next_stop", "TEXT", true, 0,
            null, 1))
        `_columnsautoTourStops`.put("audio_transcript", a_2("audio_transcript", "TEXT", false, 0, null, 1))
        `_columnsautoTourStops`.put("audio_file_url", a_2("audio_file_url", "TEXT", false, 0, null, 1))
        `_columnsautoTourStops`.put("direction_image_url", a_2("direction_image_url", "TEXT", false, 0, null, 1))
        `_columnsautoTourStops`.put("direction_audio_url", a_2("direction_audio_url", "TEXT", false, 0, null, 1))
        `_columnsautoTourStops`.put("autoplay_location_latitude", a_2("autoplay_location_latitude", "REAL", false,
            0, null, 1))
        `_columnsautoTourStops`.put("autoplay_location_longitude", a_2("autoplay_location_longitude", "REAL", false,
            0, null, 1))
        `_columnsautoTourStops`.put("autoplay_radius", a_2("autoplay_radius", "INTEGER", false, 0, null, 1))
        val `_foreignKeysautoTourStops` = LinkedHashSet<c_2>()
        // As for VisitsMediaRelationEntry, "CASCADE" is the delete rule and "NO ACTION" the update
        // rule.
        `_foreignKeysautoTourStops`.add(c_2("SyreToInfo", "CASCADE", "NO ACTION", listOf("tour_id"), listOf("id")))
        val `_indicesautoTourStops` = LinkedHashSet<d_2>()
        `_indicesautoTourStops`.add(d_2("index_SyreToStops_tour_id", false, listOf("tour_id"), listOf("ASC")))
        val `_infoautoTourStops` = q_2("SyreToStops", `_columnsautoTourStops`, `_foreignKeysautoTourStops`,
            `_indicesautoTourStops`)
        val `_existingautoTourStops` = reader.read(connection, "SyreToStops")
        if (!`_infoautoTourStops`.equals(`_existingautoTourStops`)) {
          return G_2.ValidationResult(false,
              ("SyreToStops(gov.fendabex.mobileapp.data.entity.SyreToStopEntity).\n" + " Expected:\n" + `_infoautoTourStops` + "\n" + " Found:\n" + `_existingautoTourStops`))
        }
        val `_columnsautoPodcastEntity` = LinkedHashMap<String, a_2>()
        `_columnsautoPodcastEntity`.put("id", a_2("id", "TEXT", true, 1, null, 1))
        `_columnsautoPodcastEntity`.put("last_modified_timestamp", a_2("last_modified_timestamp", "TEXT", true, 0,
            null, 1))
        `_columnsautoPodcastEntity`.put("title", a_2("title", "TEXT", false, 0, null, 1))
        `_columnsautoPodcastEntity`.put("description", a_2("description", "TEXT", false, 0, null, 1))
        `_columnsautoPodcastEntity`.put("relatedParks", a_2("relatedParks", "TEXT", true, 0, null, 1))
        `_columnsautoPodcastEntity`.put("cover_alt_text", a_2("cover_alt_text", "TEXT", false, 0, null, 1))
        `_columnsautoPodcastEntity`.put("cover_url", a_2("cover_url", "TEXT", false, 0, null, 1))
        `_columnsautoPodcastEntity`.put("link_rss", a_2("link_rss", "TEXT", false, 0, null, 1))
        val `_foreignKeysautoPodcastEntity` = LinkedHashSet<c_2>()
        val `_indicesautoPodcastEntity` = LinkedHashSet<d_2>()
        val `_infoautoPodcastEntity` = q_2("AutoPodcastEntity", `_columnsautoPodcastEntity`, `_foreignKeysautoPodcastEntity`,
            `_indicesautoPodcastEntity`)
        val `_existingautoPodcastEntity` = reader.read(connection, "AutoPodcastEntity")
        if (!`_infoautoPodcastEntity`.equals(`_existingautoPodcastEntity`)) {
          return G_2.ValidationResult(false,
              ("AutoPodcastEntity(gov.fendabex.mobileapp.data.entity.AutoPodcastPreviewEntity).\n" + " Expected:\n" + `_infoautoPodcastEntity` + "\n" + " Found:\n" + `_existingautoPodcastEntity`))
        }
        val `_columnsautoPodcastEpisodeEntity` = LinkedHashMap<String, a_2>()
        `_columnsautoPodcastEpisodeEntity`.put("id", a_2("id", "INTEGER", true, 1, null, 1))
        `_columnsautoPodcastEpisodeEntity`.put("podcast_id", a_2("podcast_id", "TEXT", true, 0, null, 1))
        `_columnsautoPodcastEpisodeEntity`.put("saved_timestamp", a_2("saved_timestamp", "INTEGER", true, 0,
            null, 1))
        `_columnsautoPodcastEpisodeEntity`.put("title", a_2("title", "TEXT", false, 0, null, 1))
        `_columnsautoPodcastEpisodeEntity`.put("author", a_2("author", "TEXT", false, 0, null, 1))
        `_columnsautoPodcastEpisodeEntity`.put("summary", a_2("summary", "TEXT", false, 0, null, 1))
        `_columnsautoPodcastEpisodeEntity`.put("season", a_2("season", "INTEGER", false, 0, null, 1))
        `_columnsautoPodcastEpisodeEntity`.put("episode", a_2("episode", "INTEGER", false, 0, null, 1))
        `_columnsautoPodcastEpisodeEntity`.put("pubDate", a_2("pubDate", "TEXT", false, 0, null, 1))
        `_columnsautoPodcastEpisodeEntity`.put("podcast_title", a_2("podcast_title", "TEXT", false, 0, null, 1))
        `_columnsautoPodcastEpisodeEntity`.put("image_url", a_2("image_url", "TEXT", false, 0, null, 1))
        `_columnsautoPodcastEpisodeEntity`.put("audio_url", a_2("audio_url", "TEXT", true, 0, null, 1))
        val `_foreignKeysautoPodcastEpisodeEntity` = LinkedHashSet<c_2>()
        // Same order: deleting the podcast row cascades to its episodes, and updates take no
        // action.
        `_foreignKeysautoPodcastEpisodeEntity`.add(c_2("AutoPodcastEntity", "CASCADE", "NO ACTION",
            listOf("podcast_id"), listOf("id")))
        val `_indicesautoPodcastEpisodeEntity` = LinkedHashSet<d_2>()
        `_indicesautoPodcastEpisodeEntity`.add(d_2("index_AutoPodcastEpisodeEntity_podcast_id", false,
            listOf("podcast_id"), listOf("ASC")))
        val `_infoautoPodcastEpisodeEntity` = q_2("AutoPodcastEpisodeEntity", `_columnsautoPodcastEpisodeEntity`,
            `_foreignKeysautoPodcastEpisodeEntity`, `_indicesautoPodcastEpisodeEntity`)
        val `_existingautoPodcastEpisodeEntity` = reader.read(connection, "AutoPodcastEpisodeEntity")
        if (!`_infoautoPodcastEpisodeEntity`.equals(`_existingautoPodcastEpisodeEntity`)) {
          return G_2.ValidationResult(false,
              ("AutoPodcastEpisodeEntity(gov.fendabex.mobileapp.data.entity.AutoPodcastEpisodeEntity).\n" + " Expected:\n" + `_infoautoPodcastEpisodeEntity` + "\n" + " Found:\n" + `_existingautoPodcastEpisodeEntity`))
        }
        val `_columnsautoFeaturedEpisodeEntity` = LinkedHashMap<String, a_2>()
        `_columnsautoFeaturedEpisodeEntity`.put("id", a_2("id", "TEXT", true, 1, null, 1))
        `_columnsautoFeaturedEpisodeEntity`.put("podcast_id", a_2("podcast_id", "TEXT", true, 0, null, 1))
        `_columnsautoFeaturedEpisodeEntity`.put("title", a_2("title", "TEXT", false, 0, null, 1))
        `_columnsautoFeaturedEpisodeEntity`.put("image_url", a_2("image_url", "TEXT", false, 0, null, 1))
        `_columnsautoFeaturedEpisodeEntity`.put("imageAltText", a_2("imageAltText", "TEXT", false, 0, null, 1))
        val `_foreignKeysautoFeaturedEpisodeEntity` = LinkedHashSet<c_2>()
        val `_indicesautoFeaturedEpisodeEntity` = LinkedHashSet<d_2>()
        val `_infoautoFeaturedEpisodeEntity` = q_2("AutoFeaturedEpisodeEntity", `_columnsautoFeaturedEpisodeEntity`,
            `_foreignKeysautoFeaturedEpisodeEntity`, `_indicesautoFeaturedEpisodeEntity`)
        val `_existingautoFeaturedEpisodeEntity` = reader.read(connection, "AutoFeaturedEpisodeEntity")
        if (!`_infoautoFeaturedEpisodeEntity`.equals(`_existingautoFeaturedEpisodeEntity`)) {
          return G_2.ValidationResult(false,
              ("AutoFeaturedEpisodeEntity(gov.fendabex.mobileapp.data.entity.AutoFeaturedEpisodeEntity).\n" + " Expected:\n" + `_infoautoFeaturedEpisodeEntity` + "\n" + " Found:\n" + `_existingautoFeaturedEpisodeEntity`))
        }
        val `_columnswebcamListings` = LinkedHashMap<String, a_2>()
        `_columnswebcamListings`.put("id", a_2("id", "TEXT", true, 1, null, 1))
        `_columnswebcamListings`.put("description", a_2("description", "TEXT", false, 0, null, 1))
        `_columnswebcamListings`.put("images", a_2("images", "TEXT", false, 0, null, 1))
        `_columnswebcamListings`.put("isStreaming", a_2("isStreaming", "INTEGER", false, 0, null, 1))
        `_columnswebcamListings`.put("latitude", a_2("latitude", "REAL", false, 0, null, 1))
        `_columnswebcamListings`.put("longitude", a_2("longitude", "REAL", false, 0, null, 1))
        `_columnswebcamListings`.put("relatedParks", a_2("relatedParks", "TEXT", false, 0, null, 1))
        `_columnswebcamListings`.put("status", a_2("status", "TEXT", false, 0, null, 1))
        `_columnswebcamListings`.put("statusMessage", a_2("statusMessage", "TEXT", false, 0, null, 1))
        `_columnswebcamListings`.put("tags", a_2("tags", "TEXT", false, 0, null, 1))
        `_columnswebcamListings`.put("title", a_2("title", "TEXT", false, 0, null, 1))
        `_columnswebcamListings`.put("url", a_2("url", "TEXT", false, 0, null, 1))
        `_columnswebcamListings`.put("aspectRatio", a_2("aspectRatio", "REAL", false, 0, null, 1))
        `_columnswebcamListings`.put("webcamUrl", a_2("webcamUrl", "TEXT", false, 0, null, 1))
        `_columnswebcamListings`.put("relatedParkCodes", a_2("relatedParkCodes", "TEXT", false, 0, null, 1))
        val `_foreignKeyswebcamListings` = LinkedHashSet<c_2>()
        val `_indiceswebcamListings` = LinkedHashSet<d_2>()
        val `_infowebcamListings` = q_2("WebcamListings", `_columnswebcamListings`, `_foreignKeyswebcamListings`,
            `_indiceswebcamListings`)
        val `_existingwebcamListings` = reader.read(connection, "WebcamListings")
        if (!`_infowebcamListings`.equals(`_existingwebcamListings`)) {
          return G_2.ValidationResult(false,
              ("WebcamListings(gov.fendabex.mobileapp.park.data.response.webcams.WebcamListingDataResponse).\n" + " Expected:\n" + `_infowebcamListings` + "\n" + " Found:\n" + `_existingwebcamListings`))
        }
        val `_columnssavedEvents` = LinkedHashMap<String, a_2>()
        `_columnssavedEvents`.put("id", a_2("id", "TEXT", true, 1, null, 1))
        `_columnssavedEvents`.put("date", a_2("date", "TEXT", true, 0, null, 1))
        val `_foreignKeyssavedEvents` = LinkedHashSet<c_2>()
        val `_indicessavedEvents` = LinkedHashSet<d_2>()
        val `_infosavedEvents` = q_2("SavedEvents", `_columnssavedEvents`, `_foreignKeyssavedEvents`, `_indicessavedEvents`)
        val `_existingsavedEvents` = reader.read(connection, "SavedEvents")
        if (!`_infosavedEvents`.equals(`_existingsavedEvents`)) {
          return G_2.ValidationResult(false,
              ("SavedEvents(gov.fendabex.mobileapp.park.data.response.entity.SavedEventsDataResponse).\n" + " Expected:\n" + `_infosavedEvents` + "\n" + " Found:\n" + `_existingsavedEvents`))
        }
        // This is reached only after all forty-six tables compared equal.
        return G_2.ValidationResult(true, null)
      }
    }
    return _destructed
  }

  override fun parkCacheDao(): EntityDao2 {
    // this.parkCacheDao is the Lazy field, not this function; the two share a name. D() pairs
    // ParkCacheDao with EntityDao2, the same type cast here.
    return this.parkCacheDao.value as EntityDao2
  }

  override fun mapCoordinatesDao(): MapCoordinatesDao {
    return this.mapCoordinatesDao.value as MapCoordinatesDao
  }

  /**
   * Each call builds a new map from DAO type to whatever the implementation's Companion.create()
   * returns, kept in insertion order. The keys are the same types the accessors cast to, so a DAO
   * added to one place needs the other as well.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _result = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    _result.put(NewsDao::class, emptyList())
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
    // VolunteerOpportunityDao goes under EntityDao. EntityDao2, EntityDao3 and EntityDaoBase are
    // separate keys held by other implementations.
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
    // The field and the function share the name entranceDao. D() pairs EntranceDao with
    // EntityDao3.
    return this.entranceDao.value as EntityDao3
  }

  override fun savedEventsDao(): SavedEventsDao {
    return this.savedEventsDao2.value as SavedEventsDao
  }

  override fun parksDao(): ParksDao {
    // The field named parksDao holds a ParksDao, which is cast to ParksDao2. D() registers the
    // same pair.
    return this.parksDao.value as ParksDao
  }

  override fun parksOfflineStorageDao(): ParksOfflineStorageDao {
    return this.parkOfflineStorageDaoImpl.value as ParksOfflineStorageDao
  }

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

  override fun toursDao(): ToursDao {
    return this.tourDao.value as ToursDao
  }

  override fun trailsDao(): TrailsDao {
    return this.trailDao.value as TrailsDao
  }

  override fun typeAheadParksDao(): TypeAheadDao {
    // The field and the function share a name. The field holds TypeAheadParksDao, cast to
    // TypeAheadParksDao2 as in D().
    return this.typeAheadParksDao.value as TypeAheadDao
  }

  override fun placeTypeAheadDao(): PlaceTypeAheadDao {
    // The field and the function share a name. PlaceTypeAheadDao is cast to PlaceTypeAheadDao2,
    // matching D().
    return this.placeTypeAheadDao.value as PlaceTypeAheadDao
  }

  override fun userListDao(): UserListDao {
    return this.userListDaoImpl.value as UserListDao
  }

  override fun visitorCenterDao(): VisitorCenterDao2<VisitorCenterDataResponse> {
    // The field visitorCenterDao holds VisitorCenterDao, cast to VisitorCenterDao2 as registered
    // in D().
    return this.visitorCenterDao.value as VisitorCenterDao2<VisitorCenterDataResponse>
  }

  override fun visitsDao(): VisitsDao {
    return this.visitsDao2.value as VisitsDao
  }

  override fun visitsMediaRelationDao(): VisitsMediaRelationDao {
    return this.visitsMediaRelationDaoImpl.value as VisitsMediaRelationDao
  }

  override fun volunteerOpportunityDao(): EntityDao<VolunteerOpportunitiesDataResponse> {
    // The field and the function share a name. VolunteerOpportunityDao is cast to EntityDao, the
    // key D() uses for it.
    return this.volunteerOpportunityDao.value as EntityDao<VolunteerOpportunitiesDataResponse>
  }

  override fun webcamsDao(): WebcamsDao {
    return this.webcamListingDao.value as WebcamsDao
  }

  override fun activitiesDao(): ActivitiesDao {
    return this.activityDao.value as ActivitiesDao
  }

  override fun amenitiesCategoriesDao(): AmenitiesCategoriesDao<AmenitiesCategoriesDataResponse> {
    return this.amenitiesCategoriesDao2.value as AmenitiesCategoriesDao<AmenitiesCategoriesDataResponse>
  }

  override fun amenitiesDao(): AmenitiesDao {
    return this.amenityDao.value as AmenitiesDao
  }

  override fun arParkDataDao(): AmenityRefreshTemplate {
    // The field and the function share a name. ArParkDataDao is cast to AmenityRefreshTemplate,
    // matching its entry in D().
    return this.arParkDataDao.value as AmenityRefreshTemplate
  }

  override fun autoPodcastDao(): AutoPodcastDao {
    return this.autoPodcastDaoImpl.value as AutoPodcastDao
  }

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
    // The field and the function share a name. FavoritesDao is cast to FavoritesBaseDao as in D().
    return this.favoritesDao.value as FavoritesBaseDao
  }

  override fun iemExhibitDao(): AlertDao {
    // The field and the function share a name. IemExhibitDao is cast to AlertDao, the key it has
    // in D().
    return this.iemExhibitDao.value as AlertDao
  }

  override fun iemRoomExhibitDao(): EventDao {
    // The field and the function share a name. IemRoomExhibitDao is cast to EventDao, matching
    // D(). The separate EventsDao belongs to eventsDao().
    return this.iemRoomExhibitDao.value as EventDao
  }

  override fun iemRoomsDao(): IemRoomsDao {
    return this.iemRoomDao.value as IemRoomsDao
  }

  override fun locationCategoryDao(): LocationCategoryDao {
    return this.locationCategoryDaoImpl.value as LocationCategoryDao
  }

  override fun mapDownloadedSizeDao(): EntityDaoBase<MapDownloadedSize> {
    // The field and the function share a name. MapDownloadedSizeDao is cast to EntityDaoBase as in
    // D().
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
   * A fresh list is returned on every call, with the Migration instances in ascending order of the
   * version numbers in their names. autoMigrationSpecs is never read.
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
    _result.add(Migration34To35())
    return _result
  }

  /**
   * The names must be spelled exactly as in the CREATE statements, and a table left out of this
   * list is not watched. All forty-six entity tables are listed, in CREATE order, and
   * room_master_table is not. Both maps are passed empty, and the CREATE statements above declare
   * no views.
   */
  override fun clearAllTables() {
    super.performClear(true, "News", "Events", "Parks", "States", "Activities", "Topics", "VisitorCenters", "Campgrounds",
        "ThingsToDo", "ParkOfflineStorage", "Tours", "Places", "Trails", "PassportCenters", "FeaturedParks", "TypeAheadParks",
        "TypeAheadPlaces", "VolunteerOpportunities", "LocationCategory", "Amenities", "Favorites", "MyList", "MyListParks",
        "Notifications", "MapCoordinates", "MapDownloadedSize", "AmenitiesCategories", "ParkEntrances", "IemExhibits",
        "IemRoomExhibits", "IemRooms", "ArParkData", "UserList", "UserEntry", "ParkCacheEntity", "VisitsEntry", "MediaItemEntry",
        "VisitsMediaRelationEntry", "SyreToPreview", "SyreToInfo", "SyreToStops", "AutoPodcastEntity", "AutoPodcastEpisodeEntity",
        "AutoFeaturedEpisodeEntity", "WebcamListings", "SavedEvents")
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap = LinkedHashMap<String, String>()
    val _viewTables = LinkedHashMap<String, Set<String>>()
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
