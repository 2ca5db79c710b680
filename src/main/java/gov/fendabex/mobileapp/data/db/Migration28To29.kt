/*
 * Upgrades 28 to 29 by adding a gftsStored flag, 0 on existing rows, to ParkCacheEntity and by
 * creating SavedEvents.
 */
package gov.fendabex.mobileapp.data.db

import androidx.sqlite.SQLiteConnection as SqlConnection
import androidx.sqlite.execSQL
import androidx.room.migration.Migration as DbMigration

class Migration28To29 : DbMigration(28, 29) {
    override fun migrate(connection: SqlConnection) {
        connection.execSQL("ALTER TABLE `ParkCacheEntity` ADD COLUMN `gftsStored` INTEGER NOT NULL DEFAULT 0")
        // Keyed on id alone, so each event id holds one row with one date.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SavedEvents` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`id`))")
    }
}
