package gov.fendabex.mobileapp.data.db

class Migration3To4 : v4.b_2(3, 4) {
    override fun a(connection: C4.b_2) {
        // parkCode is the primary key, so each park has at most one row.
        C4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `ParkEntrances` (`parkCode` TEXT NOT NULL, `isPassRequired` INTEGER NOT NULL, `isInteragencyPassAccepted` INTEGER NOT NULL, `dollarsAtWorkUrl` TEXT, `passPurchaseUrl` TEXT, `reservationList` TEXT NOT NULL, `passList` TEXT NOT NULL, PRIMARY KEY(`parkCode`))")
    }
}
