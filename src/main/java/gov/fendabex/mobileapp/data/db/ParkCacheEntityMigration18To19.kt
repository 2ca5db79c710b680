/*
 * Creates the ParkCacheEntity table, keyed by parkCode, with a lastModifiedTimestamp and one NOT
 * NULL integer per cached data kind.
 */
package gov.fendabex.mobileapp.data.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class ParkCacheEntityMigration18To19 : Migration(18, 19) {
    override fun migrate(connection: SQLiteConnection) {
        // IF NOT EXISTS leaves a table that is already there untouched. Its columns are neither
        // checked nor added here, and no rows are inserted.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `ParkCacheEntity` (`parkCode` TEXT NOT NULL, `lastModifiedTimestamp` INTEGER NOT NULL, `placesStored` INTEGER NOT NULL, `campgroundsStored` INTEGER NOT NULL, `thingsToDoStored` INTEGER NOT NULL, `visitorCentersStored` INTEGER NOT NULL, `locationCategoriesStored` INTEGER NOT NULL, `amenitiesStored` INTEGER NOT NULL, `parkStored` INTEGER NOT NULL, `passportStampStored` INTEGER NOT NULL, `tourStored` INTEGER NOT NULL, `volunteerOpportunitiesStored` INTEGER NOT NULL, `entranceStored` INTEGER NOT NULL, PRIMARY KEY(`parkCode`))"
        )
    }
}
