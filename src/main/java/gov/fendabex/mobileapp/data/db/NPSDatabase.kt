/*
 * Holds the app's Room database: abstract DAO accessors that Room implements, AutoMigrationSpec
 * hooks, and hand-written SQL migrations. getInstance builds the database from a bundled asset,
 * registers the migrations and stores the result in the companion's database field, which other
 * code then reads. When an older file on the device is opened, Room chains the registered
 * migrations in version order. Where a column constraint or key changes, the migration rebuilds
 * the table, because SQLite cannot alter existing columns: create a V2 or _new copy, copy the
 * rows, drop the old table, then rename the copy.
 */
package gov.fendabex.mobileapp.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.data.dao.ActivitiesDao
import app.data.dao.AlertDao
import app.data.dao.AmenitiesCategoriesDao
import app.data.dao.MapCoordinatesDao
import app.data.dao.AmenitiesDao
import app.data.dao.AmenityRefreshTemplate
import app.data.dao.AutoPodcastDao
import app.data.dao.AutoToursDao
import app.data.dao.CampgroundsDao
import app.data.dao.EntityDao
import app.data.dao.EntityDao2
import app.data.dao.EntityDao3
import app.data.dao.EntityDaoBase
import app.data.dao.EventDao
import app.data.dao.EventsDao
import app.data.dao.FavoritesBaseDao
import app.data.dao.IemRoomsDao
import app.data.dao.LocationCategoryDao
import app.data.dao.MediaItemDao
import app.data.dao.MyListDao
import app.data.dao.MyListParkDao
import app.data.dao.NewsDao
import app.data.dao.NotificationsDao
import app.data.dao.ParksDao
import app.data.dao.TypeAheadDao
import app.data.dao.PlaceTypeAheadDao
import app.data.dao.ParksOfflineStorageDao
import app.data.dao.PassportStampDao
import app.data.dao.PlacesDao
import app.data.dao.SavedEventsDao
import app.data.dao.StatesDao
import app.data.dao.ThingsToDoDao
import app.data.dao.TopicsDao
import app.data.dao.ToursDao
import app.data.dao.TrailsDao
import app.data.dao.UserListDao
import app.data.dao.VisitorCenterDao2
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.opportunity.VolunteerOpportunitiesDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.offlinestorage.entity.MapDownloadedSize
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesCategoriesDataResponse
import app.data.dao.VisitsDao
import app.data.dao.VisitsMediaRelationDao
import app.data.dao.WebcamsDao

/**
 * Room generates the concrete subclass. Each abstract method below returns that generated class's
 * DAO, and the return type decides which queries are available.
 */
abstract class NPSDatabase : RoomDatabase() {

    abstract fun notificationsDao(): NotificationsDao

    abstract fun thingsToDoDao(): ThingsToDoDao

    abstract fun visitsDao(): VisitsDao

    abstract fun parkCacheDao(): EntityDao2
    abstract fun mapCoordinatesDao(): MapCoordinatesDao

    abstract fun visitsMediaRelationDao(): VisitsMediaRelationDao
    abstract fun toursDao(): ToursDao
    abstract fun webcamsDao(): WebcamsDao
    abstract fun trailsDao(): TrailsDao
    abstract fun myListParkDao(): MyListParkDao
    abstract fun mediaItemDao(): MediaItemDao
    abstract fun amenitiesDao(): AmenitiesDao
    abstract fun iemRoomsDao(): IemRoomsDao
    abstract fun campgroundsDao(): CampgroundsDao
    abstract fun placesDao(): PlacesDao
    abstract fun savedEventsDao(): SavedEventsDao
    /**
     * Uses the generic base DAO typed to MapDownloadedSize rows rather than a dedicated DAO
     * interface.
     */
    abstract fun mapDownloadedSizeDao(): EntityDaoBase<MapDownloadedSize>
    abstract fun activitiesDao(): ActivitiesDao
    abstract fun myListDao(): MyListDao
    abstract fun arParkDataDao(): AmenityRefreshTemplate
    abstract fun locationCategoryDao(): LocationCategoryDao
    abstract fun autoToursDao(): AutoToursDao
    abstract fun autoPodcastDao(): AutoPodcastDao
    abstract fun eventsDao(): EventsDao
    abstract fun favoritesDao(): FavoritesBaseDao
    /**
     * The generic EntityDao is bound here to VolunteerOpportunitiesDataResponse rows.
     */
    abstract fun volunteerOpportunityDao(): EntityDao<VolunteerOpportunitiesDataResponse>
    abstract fun entranceDao(): EntityDao3
    abstract fun userListDao(): UserListDao
    /**
     * The category DAO is generic, and this accessor fixes its row type to
     * AmenitiesCategoriesDataResponse.
     */
    abstract fun amenitiesCategoriesDao(): AmenitiesCategoriesDao<AmenitiesCategoriesDataResponse>
    abstract fun iemExhibitDao(): AlertDao
    abstract fun iemRoomExhibitDao(): EventDao
    abstract fun newsDao(): NewsDao
    abstract fun parksDao(): ParksDao
    abstract fun parksOfflineStorageDao(): ParksOfflineStorageDao
    abstract fun statesDao(): StatesDao
    abstract fun topicsDao(): TopicsDao
    abstract fun passportStampDao(): PassportStampDao
    /**
     * Binds the generic visitor center DAO to VisitorCenterDataResponse rows.
     */
    abstract fun visitorCenterDao(): VisitorCenterDao2<VisitorCenterDataResponse>
    abstract fun typeAheadParksDao(): TypeAheadDao
    abstract fun placeTypeAheadDao(): PlaceTypeAheadDao

    /**
     * Overrides no hooks, so an auto-migration that names this spec runs only Room's generated
     * schema steps.
     */
    class ForwardingCallback : AutoMigrationSpec

    /**
     * onPostMigrate runs after Room's generated auto-migration statements, so the Trails table
     * already has its new shape when it is emptied.
     */
    class TrailsResetCallback : AutoMigrationSpec {
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            // Clear Trails table once during migration
            db.execSQL("DELETE FROM Trails")
            // Sets trailsStored to 0 for every cached park, so no park is flagged as holding
            // trails once the Trails table is empty.
            db.execSQL("UPDATE ParkCacheEntity SET trailsStored = 0")
        }
    }

    /**
     * Like ForwardingCallback, this spec adds no steps before or after the generated migration.
     */
    class ForwardingCallbackAlt : AutoMigrationSpec

    companion object {

        /**
         * getInstance assigns this field. Reading it before the first call throws
         * UninitializedPropertyAccessException, and every later call replaces it with a newly
         * built instance.
         */
        lateinit var database: NPSDatabase

        /**
         * Version 1 to 2 splits the park-independent amenity categories into their own table and
         * rebuilds ParkOfflineStorage with NOT NULL defaults.
         */
        private val migration1To2 =
            object : Migration(1, 2) {
                override fun migrate(db: SupportSQLiteDatabase) {
                    db.execSQL(
                        "CREATE TABLE AmenitiesCategories (id TEXT NOT NULL, categories TEXT, name TEXT, PRIMARY KEY(id))",
                    )

                    // Copies only Amenities rows that have an id and categories and whose parkCode
                    // is null. Park-specific amenity rows stay out of AmenitiesCategories.
                    db.execSQL(
                        "INSERT INTO AmenitiesCategories (id, categories, name) SELECT id, categories, name FROM Amenities where id is not null and id is not \"\" and categories is not null and categories is not \"\" and parkCode is null",
                    )

                    // Each stored flag is NOT NULL DEFAULT 0. An omitted column therefore takes 0,
                    // but an explicit NULL copied in from the old table would abort the insert.
                    db.execSQL(
                        """CREATE TABLE IF NOT EXISTS ParkOfflineStorageV2 (
    parkCode TEXT PRIMARY KEY NOT NULL DEFAULT '',
    parkImagesStored INTEGER NOT NULL DEFAULT 0,
    mapStored INTEGER NOT NULL DEFAULT 0,
    thingsToDoStored  INTEGER NOT NULL DEFAULT 0,
    visitorCenterStored INTEGER NOT NULL DEFAULT 0,
    placesStored INTEGER NOT NULL DEFAULT 0,
    campGroundsStored  INTEGER NOT NULL DEFAULT 0,
    parkNewsStored INTEGER NOT NULL DEFAULT 0,
    parkEventsStored INTEGER NOT NULL DEFAULT 0,
    zendeNixStored  INTEGER NOT NULL DEFAULT 0,
    toursFirstListingStored INTEGER NOT NULL DEFAULT 0,
    toursSecondListingStored INTEGER NOT NULL DEFAULT 0,
    volunteerOpportunitiesStored  INTEGER NOT NULL DEFAULT 0,
    locationCategoriesStored INTEGER NOT NULL DEFAULT 0,
    amenitiesStored INTEGER NOT NULL DEFAULT 0,
    lastUpdatedTime TEXT
)""",
                    )

                    // placesStored and campGroundsStored are not in this column list, so every
                    // migrated row gets 0 for both, whatever the old table held.
                    db.execSQL(
                        """INSERT INTO ParkOfflineStorageV2 
(
    parkCode,
    parkImagesStored,
    mapStored,
    thingsToDoStored,
    visitorCenterStored,
    parkNewsStored,
    parkEventsStored,
    zendeNixStored,
    toursFirstListingStored,
    toursSecondListingStored,
    volunteerOpportunitiesStored,
    locationCategoriesStored,
    amenitiesStored,
    lastUpdatedTime
 )
SELECT 
    parkCode,
    parkImagesStored,
    mapStored,
    thingsToDoStored,
    visitorCenterStored,
    parkNewsStored,
    parkEventsStored,
    zendeNixStored,
    toursFirstListingStored,
    toursSecondListingStored,
    volunteerOpportunitiesStored,
    locationCategoriesStored,
    amenitiesStored,
    lastUpdatedTime 
 FROM 
    ParkOfflineStorage""",
                    )

                    // The drop must come after the copy, or the rows would be lost. It must also
                    // come before the rename, which needs the ParkOfflineStorage name to be free.
                    db.execSQL(
                        "DROP TABLE ParkOfflineStorage",
                    )

                    // After the rename, the table has the name Room expects. Room checks the
                    // schema after migrating and fails to open the database if it does not match.
                    db.execSQL(
                        "ALTER TABLE ParkOfflineStorageV2 RENAME TO ParkOfflineStorage",
                    )
                }
            }

        /**
         * Version 2 to 3 rebuilds the amenity categories from scratch and rekeys ThingsToDo on
         * (id, parkCode).
         */
        private val migration2To3 =
            object : Migration(2, 3) {
                override fun migrate(db: SupportSQLiteDatabase) {
                    // Emptying the table first means the copy below cannot collide with rows from
                    // migration 1 to 2 on the id primary key.
                    db.execSQL(
                        "DELETE from AmenitiesCategories",
                    )

                    db.execSQL(
                        "INSERT INTO AmenitiesCategories (id, categories, name) SELECT id, categories, name FROM Amenities where id is not null and id is not \"\" and categories is not null and categories is not \"\" and parkCode is null",
                    )

                    // The composite key lets one thing-to-do id exist once per park. For example,
                    // id X in parks A and B becomes two separate rows.
                    db.execSQL(
                        """CREATE TABLE IF NOT EXISTS ThingsToDoV2 (
    id TEXT NOT NULL DEFAULT '',
    latitude TEXT,
    longitude TEXT,
    location TEXT,
    seasonDescription TEXT,
    accessibilityInformation TEXT,
    relatedParks TEXT,
    isReservationRequired TEXT,
    ageDescription TEXT,
    url TEXT,
    petsDescription TEXT,
    timeOfDayDescription TEXT,
    images TEXT,
    feeDescription TEXT,
    age TEXT,
    relatedOrganizations TEXT,
    arePetsPermittedWithRestrictions TEXT,
    activities TEXT,
    activityDescription TEXT,
    locationDescription TEXT,
    doFeesApply TEXT,
    longDescription TEXT,
    reservationDescription TEXT,
    season TEXT,
    topics TEXT,
    durationDescription TEXT,
    arePetsPermitted TEXT,
    timeOfDay TEXT,
    title TEXT,
    shortDescription TEXT,
    duration TEXT,
    tags TEXT,
    parkCode TEXT NOT NULL DEFAULT '',
    PRIMARY KEY(id, parkCode)
)""",
                    )

                    // This plain INSERT has no OR IGNORE, so two old rows with the same id and
                    // parkCode would violate the new key and abort the migration.
                    db.execSQL(
                        """INSERT INTO ThingsToDoV2 (
    id,
    latitude,
    longitude,
    location,
    seasonDescription,
    accessibilityInformation,
    relatedParks,
    isReservationRequired,
    ageDescription,
    url,
    petsDescription,
    timeOfDayDescription,
    images,
    feeDescription,
    age,
    relatedOrganizations,
    arePetsPermittedWithRestrictions,
    activities,
    activityDescription,
    locationDescription,
    doFeesApply,
    longDescription,
    reservationDescription,
    season,
    topics,
    durationDescription,
    arePetsPermitted,
    timeOfDay,
    title,
    shortDescription,
    duration,
    tags,
    parkCode
)
SELECT 
    id,
    latitude,
    longitude,
    location,
    seasonDescription,
    accessibilityInformation,
    relatedParks,
    isReservationRequired,
    ageDescription,
    url,
    petsDescription,
    timeOfDayDescription,
    images,
    feeDescription,
    age,
    relatedOrganizations,
    arePetsPermittedWithRestrictions,
    activities,
    activityDescription,
    locationDescription,
    doFeesApply,
    longDescription,
    reservationDescription,
    season,
    topics,
    durationDescription,
    arePetsPermitted,
    timeOfDay,
    title,
    shortDescription,
    duration,
    tags,
    parkCode
 FROM 
    ThingsToDo
 WHERE
    parkCode is not "" and parkCode is NOT NULL""",
                    )

                    // Rows skipped by the parkCode filter above are lost here, together with the
                    // old table.
                    db.execSQL(
                        "DROP TABLE ThingsToDo",
                    )

                    db.execSQL(
                        "ALTER TABLE ThingsToDoV2 RENAME TO ThingsToDo",
                    )
                }
            }
        /**
         * Version 12 to 13 creates the user list tables and seeds two default lists with fixed
         * ids.
         */
        private val migration12To13 = object : Migration(12, 13) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Create tables
                db.execSQL("CREATE TABLE IF NOT EXISTS UserEntry (itemId TEXT NOT NULL, itemType TEXT NOT NULL, itemName TEXT, itemLat DOUBLE, itemLong DOUBLE, \"order\" INTEGER NOT NULL, parkCode TEXT NOT NULL, note TEXT NOT NULL, userListId INTEGER NOT NULL, id INTEGER PRIMARY KEY NOT NULL)")
                // The "order" column is quoted because ORDER is an SQL keyword. Every statement
                // that touches this column must quote it the same way.
                db.execSQL("CREATE TABLE IF NOT EXISTS UserList (name TEXT NOT NULL, \"order\" INTEGER NOT NULL, type TEXT NOT NULL, sorting TEXT NOT NULL, id INTEGER PRIMARY KEY NOT NULL)")

                // Create default lists
                db.execSQL("INSERT INTO UserList (name, \"order\", type, sorting, id) VALUES ('Favorites', 0, 'FAVORITE', 'A_Z', 0)")
                // The Favorites list gets id 0 and the Visited list gets id 1. Later migrations
                // find the Visited list by its type, 'VISITED', not by its id.
                db.execSQL("INSERT INTO UserList (name, \"order\", type, sorting, id) VALUES ('Visited', 1, 'VISITED', 'A_Z', 1)")
            }
        }

        /**
         * Version 13 to 14 rebuilds UserList so that id becomes AUTOINCREMENT. A column's key
         * definition cannot be changed in place.
         */
        private val migration13To14 = object : Migration(13, 14) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Create new table with an autoincrementing id
                db.execSQL("CREATE TABLE UserList_new (name TEXT NOT NULL, \"order\" INTEGER NOT NULL, type TEXT NOT NULL, sorting TEXT NOT NULL, id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")

                // Copy data
                db.execSQL("INSERT INTO UserList_new (name, \"order\", type, sorting, id) SELECT name, \"order\", type, sorting, id FROM UserList")

                // Replace old table
                db.execSQL("DROP TABLE UserList")
                // Existing ids are copied as they are, so SQLite's sequence for this table starts
                // from the largest one. With only the seeded lists 0 and 1, the next generated id
                // is 2.
                db.execSQL("ALTER TABLE UserList_new RENAME TO UserList")
            }
        }

        private val migration14To15 = object : Migration(14, 15) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The column is added as nullable, so every existing park row reads multimedia as
                // NULL until it is rewritten.
                db.execSQL("ALTER TABLE Parks ADD COLUMN multimedia TEXT")
            }
        }

        /**
         * Version 21 to 22 moves parks from visited lists into a new VisitsEntry table, keeps the
         * old list under a new name, and adds the photo media tables.
         */
        private val migration21To22 = object : Migration(21, 22) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // 1. Create new tables
                db.execSQL(
                    """
            CREATE TABLE IF NOT EXISTS `VisitsEntry` (
                `id` TEXT PRIMARY KEY NOT NULL,
                `parkCode` TEXT NOT NULL,
                `year` INTEGER NULL,
                `startDate` INTEGER NULL,
                `endDate` INTEGER NULL,
                `pinOrder` INTEGER NOT NULL,
                `hasManualDates` INTEGER NOT NULL CHECK (hasManualDates IN (0,1))
            )
            """,
                )

                // 2. Migrate data from UserEntry to VisitsEntry
                db.execSQL(
                    """
            INSERT INTO VisitsEntry (id, parkCode, year, startDate, endDate, pinOrder, hasManualDates)
                SELECT ue.parkCode, ue.parkCode, null, null, null, 0, 0 
                FROM UserEntry ue
                JOIN UserList ul ON ue.userListId = ul.id
                WHERE ue.itemType = 'PARK' AND ul.type = 'VISITED'
            """,
                )

                // 3. Rename UserList entry to "Archived Visits"
                db.execSQL(
                    """
            UPDATE UserList SET name = 'Archived Visits'
            WHERE type = 'VISITED'
            """,
                )

                // 4. Create media and relation tables
                db.execSQL(
                    """
            CREATE TABLE IF NOT EXISTS `MediaItemEntry` (
                `referenceUri` TEXT PRIMARY KEY NOT NULL,
                `date` INTEGER NOT NULL,
                `lat` REAL NOT NULL,
                `lng` REAL NOT NULL,
                `parkCode` TEXT NOT NULL
            )
            """,
                )

                // Deleting a media item also deletes its relation rows. Deleting a visit keeps the
                // relation rows but sets their visitsId to null, and changing a visit id updates
                // visitsId to match.
                db.execSQL(
                    """
    CREATE TABLE IF NOT EXISTS `VisitsMediaRelationEntry` (
        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
        `mediaId` TEXT NOT NULL,
        `visitsId` TEXT NULL, 
        `isManual`  INTEGER NOT NULL DEFAULT 0 CHECK(isManual IN (0,1)),
        `hidden` INTEGER NOT NULL CHECK (hidden IN (0,1)),
        `favorite` INTEGER NOT NULL CHECK (favorite IN (0,1)),
        `cover` INTEGER NOT NULL CHECK (cover IN (0,1)),
        `deleted` INTEGER NOT NULL CHECK (deleted IN (0,1)),
        FOREIGN KEY (`mediaId`) REFERENCES `MediaItemEntry` (`referenceUri`) ON DELETE CASCADE,
        FOREIGN KEY (`visitsId`) REFERENCES `VisitsEntry` (`id`) ON DELETE SET NULL ON UPDATE CASCADE
    )
    """,
                )

                // 5. Create indices
                db.execSQL("CREATE INDEX IF NOT EXISTS index_VisitsMediaRelationEntry_mediaId ON VisitsMediaRelationEntry (mediaId)")
                // Each visit id becomes the parkCode of a PARK entry in a VISITED list, with no
                // dates, pinOrder 0 and hasManualDates 0. Because id is the primary key, the copy
                // in step 2 relies on each park appearing at most once across those lists.
                db.execSQL("CREATE INDEX IF NOT EXISTS index_VisitsMediaRelationEntry_visitsId ON VisitsMediaRelationEntry (visitsId)")
                // SQLite treats NULLs as distinct in a unique index. So one mediaId can have
                // several rows whose visitsId is null, but only one row per non-null visit.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_VisitsMediaRelationEntry_mediaId_visitsId` ON `VisitsMediaRelationEntry`(`mediaId`, `visitsId`)")
            }
        }

        /**
         * Version 25 to 26 removes empty visited lists first, then removes any entries whose list
         * no longer exists.
         */
        private val migration25To26 = object : Migration(25, 26) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    """
            DELETE FROM UserList WHERE type = 'VISITED' AND NOT EXISTS (
                SELECT 1 FROM UserEntry
                WHERE UserEntry.userListId = UserList.id
            )
            """,
                )

                // Runs after the list cleanup and removes every entry whose userListId matches no
                // list, for example an entry pointing at id 7 when there is no list 7. If UserList
                // is empty, every entry is deleted.
                db.execSQL(
                    """
            DELETE FROM UserEntry
                WHERE userListId NOT IN (SELECT id FROM UserList);
            """,
                )
            }
        }

        /**
         * The prepackaged asset is copied in only when no database file named nps-db exists yet.
         * The migrations apply to a file already on the device that has an older version.
         */
        fun getInstance(context: Context): NPSDatabase {
            database =
                Room.databaseBuilder(context, NPSDatabase::class.java, "nps-db")
                    .createFromAsset("prepackaged-nps-db")
                    .addMigrations(migration1To2, migration2To3,
                        migration12To13,migration13To14,
                        migration14To15,
                        migration21To22,
                        migration25To26
                    )
                    .build()
            // Returns the instance just built, which is also the one now stored in database.
            return database
        }
    }
}
