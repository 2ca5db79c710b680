package gov.fendabex.mobileapp.data.db

class Migration7To8 : v4.b_2(7, 8) {
    override fun a(connection: C4.b_2) {
        // SQLite needs a default to add a NOT NULL column; existing rows get 0.
        C4.a_2.a(connection, "ALTER TABLE `ParkEntrances` ADD COLUMN `isParkingFeePossible` INTEGER NOT NULL DEFAULT 0")
    }
}
