/*
 * Adds parkBoundariesStored to ParkOfflineStorage as a NOT NULL integer. The default of 0 fills
 * every existing row, which SQLite requires for a NOT NULL addition.
 */
package gov.fendabex.mobileapp.data.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class ParkBoundariesMigration15To16 : Migration(15, 16) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            "ALTER TABLE `ParkOfflineStorage` ADD COLUMN `parkBoundariesStored` INTEGER NOT NULL DEFAULT 0"
        )
    }
}
