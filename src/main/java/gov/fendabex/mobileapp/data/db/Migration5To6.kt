/*
 * Room step 5 to 6 adds a nullable passDescription text column to ParkEntrances; existing rows
 * read NULL.
 */
package gov.fendabex.mobileapp.data.db

import androidx.sqlite.execSQL

class Migration5To6 : androidx.room.migration.Migration(5, 6) {
    override fun migrate(connection: androidx.sqlite.SQLiteConnection) {
        connection.execSQL("ALTER TABLE `ParkEntrances` ADD COLUMN `passDescription` TEXT DEFAULT NULL")
    }
}
