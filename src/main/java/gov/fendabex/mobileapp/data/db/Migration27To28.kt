/*
 * Adds a roadClosuresStored integer flag to ParkOfflineStorage for the 27 to 28 upgrade, filling
 * existing rows with 0 because the column is NOT NULL.
 */
package gov.fendabex.mobileapp.data.db

import androidx.sqlite.SQLiteConnection as SqlConnection
import androidx.sqlite.execSQL
import androidx.room.migration.Migration as DbMigration

class Migration27To28 : DbMigration(27, 28) {
    override fun migrate(connection: SqlConnection) {
        SqlExecutor.execute(
            connection,
            "ALTER TABLE `ParkOfflineStorage` ADD COLUMN `roadClosuresStored` INTEGER NOT NULL DEFAULT 0"
        )
    }
}
