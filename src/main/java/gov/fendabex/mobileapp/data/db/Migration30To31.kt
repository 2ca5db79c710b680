/*
 * Adds a nullable ordinal integer to Tours for the 30 to 31 upgrade, so existing tours read NULL
 * there until a value is written.
 */
package gov.fendabex.mobileapp.data.db

import androidx.sqlite.SQLiteConnection as SqlConnection
import androidx.sqlite.execSQL
import androidx.room.migration.Migration as DbMigration

class Migration30To31 : DbMigration(30, 31) {
    override fun migrate(connection: SqlConnection) {
        SqlExecutor.execute(
            connection,
            "ALTER TABLE `Tours` ADD COLUMN `ordinal` INTEGER DEFAULT NULL"
        )
    }
}
