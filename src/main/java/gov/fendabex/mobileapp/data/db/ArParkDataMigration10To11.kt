/*
 * Creates the ArParkData table, keyed by parkCode, with NOT NULL coverUrl and sites text columns.
 * IF NOT EXISTS leaves a table that is already there unchanged.
 */
package gov.fendabex.mobileapp.data.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class ArParkDataMigration10To11 : Migration(10, 11) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `ArParkData` (`parkCode` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `sites` TEXT NOT NULL, PRIMARY KEY(`parkCode`))"
        )
    }
}
