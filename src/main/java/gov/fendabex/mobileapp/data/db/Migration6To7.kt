package gov.fendabex.mobileapp.data.db

class Migration6To7 : v4.b_2(6, 7) {
    override fun a(connection: C4.b_2) {
        C4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `_new_ParkEntrances` (`parkCode` TEXT NOT NULL, `isPassRequired` INTEGER NOT NULL, `isInteragencyPassAccepted` INTEGER NOT NULL, `dollarsAtWorkUrl` TEXT, `passPurchaseUrl` TEXT, `parkingDetailsUrl` TEXT, `reservationList` TEXT NOT NULL, `passList` TEXT NOT NULL, `description` TEXT, PRIMARY KEY(`parkCode`))")
        // Copies feeDescription into description; passDescription is not copied, so its values do
        // not survive the rebuild.
        C4.a_2.a(connection, "INSERT INTO `_new_ParkEntrances` (`parkCode`,`isPassRequired`,`isInteragencyPassAccepted`,`dollarsAtWorkUrl`,`passPurchaseUrl`,`parkingDetailsUrl`,`reservationList`,`passList`,`description`) SELECT `parkCode`,`isPassRequired`,`isInteragencyPassAccepted`,`dollarsAtWorkUrl`,`passPurchaseUrl`,`parkingDetailsUrl`,`reservationList`,`passList`,`feeDescription` FROM `ParkEntrances`")
        C4.a_2.a(connection, "DROP TABLE `ParkEntrances`")
        C4.a_2.a(connection, "ALTER TABLE `_new_ParkEntrances` RENAME TO `ParkEntrances`")
        // Runs once ParkEntrances has its new shape.
        autoMigrationSpec.a(connection)
    }
    private val autoMigrationSpec: v4.a_2 = NPSDatabase.ForwardingCallbackAlt()
}
