package gov.fendabex.mobileapp.data.db

class Migration31To32 : v4.b_2(31, 32) {
    override fun a(connection: C4.b_2) {
        // Nullable with a NULL default, so existing News rows need no backfill.
        C4.a_2.a(connection, "ALTER TABLE `News` ADD COLUMN `relatedOrganizations` TEXT DEFAULT NULL")
    }
}
