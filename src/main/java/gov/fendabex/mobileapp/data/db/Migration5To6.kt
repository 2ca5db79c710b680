package gov.fendabex.mobileapp.data.db

class Migration5To6 : v4.b_2(5, 6) {
    override fun a(connection: C4.b_2) {
        // Nullable with a NULL default, so existing rows need no backfill.
        C4.a_2.a(connection, "ALTER TABLE `ParkEntrances` ADD COLUMN `passDescription` TEXT DEFAULT NULL")
    }
}
