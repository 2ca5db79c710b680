/*
 * Adds a nullable relatedParkCode text column to VisitorCenters, Campgrounds and Places when Room
 * upgrades the database from version 20 to 21, leaving every existing row with NULL in it.
 */
package gov.fendabex.mobileapp.data.db

import androidx.sqlite.SQLiteConnection as SqlConnection
import androidx.sqlite.execSQL
import androidx.room.migration.Migration as DbMigration

class Migration20To21 : DbMigration(20, 21) {
    override fun migrate(connection: SqlConnection) {
        SqlExecutor.execute(
            connection,
            "ALTER TABLE `VisitorCenters` ADD COLUMN `relatedParkCode` TEXT DEFAULT NULL"
        )
        SqlExecutor.execute(
            connection,
            "ALTER TABLE `Campgrounds` ADD COLUMN `relatedParkCode` TEXT DEFAULT NULL"
        )
        SqlExecutor.execute(
            connection,
            "ALTER TABLE `Places` ADD COLUMN `relatedParkCode` TEXT DEFAULT NULL"
        )
    }
}
