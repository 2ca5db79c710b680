/*
 * Room step 9 to 10 adds a nullable description text column to FeaturedParks; existing rows read
 * NULL.
 */
package gov.fendabex.mobileapp.data.db

import androidx.sqlite.execSQL

class Migration9To10 : androidx.room.migration.Migration(9, 10) {
    override fun migrate(connection: androidx.sqlite.SQLiteConnection) {
        connection.execSQL("ALTER TABLE `FeaturedParks` ADD COLUMN `description` TEXT DEFAULT NULL")
    }
}
