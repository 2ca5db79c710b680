/*
 * Adds a nullable multimedia text column to VisitorCenters, Campgrounds and Places for the 23 to
 * 24 upgrade, so rows already stored read NULL there until they are rewritten.
 */
package gov.fendabex.mobileapp.data.db

import androidx.sqlite.SQLiteConnection as SqlConnection
import androidx.sqlite.execSQL
import androidx.room.migration.Migration as DbMigration

class Migration23To24 : DbMigration(23, 24) {
    override fun migrate(connection: SqlConnection) {
        // Each statement runs in turn on the one connection Room passes in.
        SqlExecutor.execute(
            connection,
            "ALTER TABLE `VisitorCenters` ADD COLUMN `multimedia` TEXT DEFAULT NULL"
        )
        SqlExecutor.execute(
            connection,
            "ALTER TABLE `Campgrounds` ADD COLUMN `multimedia` TEXT DEFAULT NULL"
        )
        SqlExecutor.execute(
            connection,
            "ALTER TABLE `Places` ADD COLUMN `multimedia` TEXT DEFAULT NULL"
        )
    }
}
