/*
 * Adds the arImageAssetsStored integer column to ParkOfflineStorage. SQLite needs a default for a
 * NOT NULL added column, so every existing row starts at 0.
 */
package gov.fendabex.mobileapp.data.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class ArImageAssetsMigration11To12 : Migration(11, 12) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            "ALTER TABLE `ParkOfflineStorage` ADD COLUMN `arImageAssetsStored` INTEGER NOT NULL DEFAULT 0"
        )
    }
}
