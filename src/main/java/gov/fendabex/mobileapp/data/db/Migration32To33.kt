package gov.fendabex.mobileapp.data.db

class Migration32To33 : v4.b_2(32, 33) {
    override fun a(connection: C4.b_2) {
        // Nullable with a NULL default, so existing Events rows need no backfill.
        C4.a_2.a(connection, "ALTER TABLE `Events` ADD COLUMN `cancelleddatelist` TEXT DEFAULT NULL")
    }
}
