/*
 * Room step 6 to 7 rebuilds ParkEntrances through a new table, a copy, a drop of the old table and
 * a rename, because SQLite cannot rename or remove columns in place.
 */
package gov.fendabex.mobileapp.data.db

import androidx.sqlite.execSQL

class Migration6To7 : androidx.room.migration.Migration(6, 7) {
    override fun migrate(connection: androidx.sqlite.SQLiteConnection) {
        // The new schema has description in place of feeDescription and has no passDescription
        // column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_ParkEntrances` (`parkCode` TEXT NOT NULL, `isPassRequired` INTEGER NOT NULL, `isInteragencyPassAccepted` INTEGER NOT NULL, `dollarsAtWorkUrl` TEXT, `passPurchaseUrl` TEXT, `parkingDetailsUrl` TEXT, `reservationList` TEXT NOT NULL, `passList` TEXT NOT NULL, `description` TEXT, PRIMARY KEY(`parkCode`))")
        // Values are matched by position, so feeDescription lands in description; passDescription
        // is not copied and its data is discarded.
        connection.execSQL("INSERT INTO `_new_ParkEntrances` (`parkCode`,`isPassRequired`,`isInteragencyPassAccepted`,`dollarsAtWorkUrl`,`passPurchaseUrl`,`parkingDetailsUrl`,`reservationList`,`passList`,`description`) SELECT `parkCode`,`isPassRequired`,`isInteragencyPassAccepted`,`dollarsAtWorkUrl`,`passPurchaseUrl`,`parkingDetailsUrl`,`reservationList`,`passList`,`feeDescription` FROM `ParkEntrances`")
        connection.execSQL("DROP TABLE `ParkEntrances`")
        connection.execSQL("ALTER TABLE `_new_ParkEntrances` RENAME TO `ParkEntrances`")
        // Runs only once the rebuilt table carries its final name.
        autoMigrationSpec.onPostMigrate(connection)
    }
    private val autoMigrationSpec: androidx.room.migration.AutoMigrationSpec = NPSDatabase.ForwardingCallbackAlt()
}
