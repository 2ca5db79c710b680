package gov.fendabex.mobileapp.data.db

class Migration34To35 : v4.b_2(34, 35) {
    override fun a(connection: C4.b_2) {
        // The column exists before the callback below runs.
        C4.a_2.a(connection, "ALTER TABLE `Trails` ADD COLUMN `publishStatus` INTEGER DEFAULT NULL")
        autoMigrationSpec.a(connection)
    }
    private val autoMigrationSpec: v4.a_2 = NPSDatabase.TrailsResetCallback()
}
