/*
 * Room step 3 to 4 creates ParkEntrances with one row per parkCode. Flags are stored as INTEGER
 * and the reservation and pass lists as required text; IF NOT EXISTS skips an existing table.
 */
package gov.fendabex.mobileapp.data.db

import androidx.sqlite.execSQL

class Migration3To4 : androidx.room.migration.Migration(3, 4) {
    override fun migrate(connection: androidx.sqlite.SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ParkEntrances` (`parkCode` TEXT NOT NULL, `isPassRequired` INTEGER NOT NULL, `isInteragencyPassAccepted` INTEGER NOT NULL, `dollarsAtWorkUrl` TEXT, `passPurchaseUrl` TEXT, `reservationList` TEXT NOT NULL, `passList` TEXT NOT NULL, PRIMARY KEY(`parkCode`))")
    }
}
