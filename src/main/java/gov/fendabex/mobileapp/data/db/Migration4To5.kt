package gov.fendabex.mobileapp.data.db

class Migration4To5 : v4.b_2(4, 5) {
    override fun a(connection: C4.b_2) {
        // Both columns are nullable, so existing rows read NULL.
        C4.a_2.a(connection, "ALTER TABLE `ParkEntrances` ADD COLUMN `parkingDetailsUrl` TEXT DEFAULT NULL")
        C4.a_2.a(connection, "ALTER TABLE `ParkEntrances` ADD COLUMN `feeDescription` TEXT DEFAULT NULL")
    }
}
