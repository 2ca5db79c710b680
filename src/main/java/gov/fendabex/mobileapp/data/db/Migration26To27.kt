/*
 * Adds position and globalDate to Events for the 26 to 27 upgrade; both are NOT NULL, so SQLite
 * writes their defaults, 0 and empty text, into existing rows.
 */
package gov.fendabex.mobileapp.data.db

import androidx.sqlite.SQLiteConnection as SqlConnection
import androidx.sqlite.execSQL
import androidx.room.migration.Migration as DbMigration

class Migration26To27 : DbMigration(26, 27) {
    override fun migrate(connection: SqlConnection) {
        SqlExecutor.execute(
            connection,
            "ALTER TABLE `Events` ADD COLUMN `position` INTEGER NOT NULL DEFAULT 0"
        )
        SqlExecutor.execute(
            connection,
            "ALTER TABLE `Events` ADD COLUMN `globalDate` TEXT NOT NULL DEFAULT ''"
        )
    }
}
