/*
 * Room step 32 to 33 adds a nullable cancelleddatelist text column to Events; existing rows read
 * NULL.
 */
package gov.fendabex.mobileapp.data.db

import androidx.sqlite.execSQL

class Migration32To33 : androidx.room.migration.Migration(32, 33) {
    override fun migrate(connection: androidx.sqlite.SQLiteConnection) {
        connection.execSQL("ALTER TABLE `Events` ADD COLUMN `cancelleddatelist` TEXT DEFAULT NULL")
    }
}
