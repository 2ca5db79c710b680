/*
 * Room schema step 31 to 32 adds a nullable relatedOrganizations text column to News; existing
 * rows read NULL.
 */
package gov.fendabex.mobileapp.data.db

import androidx.sqlite.execSQL

class Migration31To32 : androidx.room.migration.Migration(31, 32) {
    override fun migrate(connection: androidx.sqlite.SQLiteConnection) {
        connection.execSQL("ALTER TABLE `News` ADD COLUMN `relatedOrganizations` TEXT DEFAULT NULL")
    }
}
