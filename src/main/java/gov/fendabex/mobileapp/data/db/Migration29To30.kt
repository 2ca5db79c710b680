/*
 * Upgrades 29 to 30 by adding a trailsStored flag to ParkCacheEntity, 0 for existing rows, and by
 * creating an empty Trails table.
 */
package gov.fendabex.mobileapp.data.db

import androidx.sqlite.SQLiteConnection as SqlConnection
import androidx.sqlite.execSQL
import androidx.room.migration.Migration as DbMigration

class Migration29To30 : DbMigration(29, 30) {
    override fun migrate(connection: SqlConnection) {
        SqlExecutor.execute(
            connection,
            "ALTER TABLE `ParkCacheEntity` ADD COLUMN `trailsStored` INTEGER NOT NULL DEFAULT 0"
        )
        // The key pairs id with parkCode, so one trail id can be stored once per park; parkCode is
        // NOT NULL.
        SqlExecutor.execute(
            connection,
            "CREATE TABLE IF NOT EXISTS `Trails` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `icon` TEXT, `code` TEXT, `color` TEXT, `trailInfo` TEXT, `geometry` TEXT, `relatedSites` TEXT, `relatedTrails` TEXT, `images` TEXT, `amenities` TEXT, `parkCode` TEXT NOT NULL, PRIMARY KEY(`id`, `parkCode`))"
        )
    }
}
