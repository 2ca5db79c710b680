/*
 * Room step 4 to 5 adds two nullable text columns to ParkEntrances, using one ALTER each because
 * SQLite adds a single column per statement.
 */
package gov.fendabex.mobileapp.data.db

import androidx.sqlite.execSQL

class Migration4To5 : androidx.room.migration.Migration(4, 5) {
    override fun migrate(connection: androidx.sqlite.SQLiteConnection) {
        connection.execSQL("ALTER TABLE `ParkEntrances` ADD COLUMN `parkingDetailsUrl` TEXT DEFAULT NULL")
        connection.execSQL("ALTER TABLE `ParkEntrances` ADD COLUMN `feeDescription` TEXT DEFAULT NULL")
    }
}
