/*
 * Adds a nullable type text column to Tours. Existing tour rows read NULL until they are
 * rewritten.
 */
package gov.fendabex.mobileapp.data.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class ToursTypeMigration16To17 : Migration(16, 17) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `Tours` ADD COLUMN `type` TEXT DEFAULT NULL")
    }
}
