/*
 * Room step 33 to 34 rebuilds ParkOfflineStorage with the same twenty columns, with the four
 * newest flags now declared NOT NULL DEFAULT 0. SQLite's ALTER TABLE cannot change an existing
 * column's constraints or default, so the table is copied into a new one and renamed. The order
 * create, copy, drop, rename is required: dropping earlier would lose the rows, and renaming
 * earlier would clash with the old name.
 */
package gov.fendabex.mobileapp.data.db

import androidx.sqlite.execSQL

class Migration33To34 : androidx.room.migration.Migration(33, 34) {
    override fun migrate(connection: androidx.sqlite.SQLiteConnection) {
        // Primary key parkCode keeps one row per park, and lastUpdatedTime is the only nullable
        // column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_ParkOfflineStorage` (`parkCode` TEXT NOT NULL, `parkImagesStored` INTEGER NOT NULL, `mapStored` INTEGER NOT NULL, `thingsToDoStored` INTEGER NOT NULL, `visitorCenterStored` INTEGER NOT NULL, `placesStored` INTEGER NOT NULL, `campGroundsStored` INTEGER NOT NULL, `parkNewsStored` INTEGER NOT NULL, `parkEventsStored` INTEGER NOT NULL, `zendeNixStored` INTEGER NOT NULL, `toursFirstListingStored` INTEGER NOT NULL, `toursSecondListingStored` INTEGER NOT NULL, `volunteerOpportunitiesStored` INTEGER NOT NULL, `locationCategoriesStored` INTEGER NOT NULL, `amenitiesStored` INTEGER NOT NULL, `arImageAssetsStored` INTEGER NOT NULL DEFAULT 0, `syreToImagesStored` INTEGER NOT NULL DEFAULT 0, `autoToursAudioStored` INTEGER NOT NULL DEFAULT 0, `roadClosuresStored` INTEGER NOT NULL DEFAULT 0, `lastUpdatedTime` TEXT, PRIMARY KEY(`parkCode`))")
        // Copies columns by name. The statement fails, and the migration with it, if the old table
        // lacks a listed column or holds NULL in a NOT NULL one.
        connection.execSQL("INSERT INTO `_new_ParkOfflineStorage` (`parkCode`,`parkImagesStored`,`mapStored`,`thingsToDoStored`,`visitorCenterStored`,`placesStored`,`campGroundsStored`,`parkNewsStored`,`parkEventsStored`,`zendeNixStored`,`toursFirstListingStored`,`toursSecondListingStored`,`volunteerOpportunitiesStored`,`locationCategoriesStored`,`amenitiesStored`,`arImageAssetsStored`,`syreToImagesStored`,`autoToursAudioStored`,`roadClosuresStored`,`lastUpdatedTime`) SELECT `parkCode`,`parkImagesStored`,`mapStored`,`thingsToDoStored`,`visitorCenterStored`,`placesStored`,`campGroundsStored`,`parkNewsStored`,`parkEventsStored`,`zendeNixStored`,`toursFirstListingStored`,`toursSecondListingStored`,`volunteerOpportunitiesStored`,`locationCategoriesStored`,`amenitiesStored`,`arImageAssetsStored`,`syreToImagesStored`,`autoToursAudioStored`,`roadClosuresStored`,`lastUpdatedTime` FROM `ParkOfflineStorage`")
        connection.execSQL("DROP TABLE `ParkOfflineStorage`")
        connection.execSQL("ALTER TABLE `_new_ParkOfflineStorage` RENAME TO `ParkOfflineStorage`")
        // Runs after the rename, so the spec's hook sees the final table under its real name.
        autoMigrationSpec.onPostMigrate(connection)
    }
    private val autoMigrationSpec: androidx.room.migration.AutoMigrationSpec = NPSDatabase.ForwardingCallback()
}
