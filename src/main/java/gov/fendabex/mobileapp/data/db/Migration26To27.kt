package gov.fendabex.mobileapp.data.db

import sql.SqlConnection
import sql.SqlExecutor
import v4.DbMigration

class Migration26To27 : DbMigration(26, 27) {
    override fun migrate(connection: SqlConnection) {
        // Both new columns are NOT NULL, so existing rows need these non-null defaults.
        SqlExecutor.execute(
            connection,
            "ALTER TABLE `Events` ADD COLUMN `position` INTEGER NOT NULL DEFAULT 0"
        )
        SqlExecutor.execute(
            connection,
            "ALTER TABLE `Events` ADD COLUMN `globalDate` TEXT NOT NULL DEFAULT ''"
        )
    }
}
