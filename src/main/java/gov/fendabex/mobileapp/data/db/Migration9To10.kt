package gov.fendabex.mobileapp.data.db

class Migration9To10 : v4.b_2(9, 10) {
    override fun a(connection: C4.b_2) {
        // Nullable, so existing FeaturedParks rows read NULL.
        C4.a_2.a(connection, "ALTER TABLE `FeaturedParks` ADD COLUMN `description` TEXT DEFAULT NULL")
    }
}
