package gov.fendabex.mobileapp.data.db

import sql.SqlConnection
import sql.SqlExecutor
import v4.DbMigration

class Migration28To29 : DbMigration(28, 29) {
    override fun migrate(connection: SqlConnection) {
        SqlExecutor.execute(connection, "ALTER TABLE `ParkCacheEntity` ADD COLUMN `gftsStored` INTEGER NOT NULL DEFAULT 0")
        // The key is id alone, so one event id holds only one saved date.
        SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `SavedEvents` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`id`))")
    }
}
