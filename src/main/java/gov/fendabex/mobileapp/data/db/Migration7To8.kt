/*
 * Room step 7 to 8 adds an isParkingFeePossible flag to ParkEntrances; NOT NULL needs a default,
 * so existing rows get 0.
 */
package gov.fendabex.mobileapp.data.db

import androidx.sqlite.execSQL

class Migration7To8 : androidx.room.migration.Migration(7, 8) {
    override fun migrate(connection: androidx.sqlite.SQLiteConnection) {
        connection.execSQL("ALTER TABLE `ParkEntrances` ADD COLUMN `isParkingFeePossible` INTEGER NOT NULL DEFAULT 0")
    }
}
