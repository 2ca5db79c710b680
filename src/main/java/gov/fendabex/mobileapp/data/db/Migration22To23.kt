package gov.fendabex.mobileapp.data.db

import sql.SqlConnection
import sql.SqlExecutor
import v4.DbMigration

class Migration22To23 : DbMigration(22, 23) {
    override fun migrate(connection: SqlConnection) {
        // SQLite cannot change these constraints in place, so the table is rebuilt. Only these
        // three columns carry over.
        SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `_new_ArParkData` (`parkCode` TEXT NOT NULL, `coverUrl` TEXT, `sites` TEXT NOT NULL, PRIMARY KEY(`parkCode`))")
        // Null sites or duplicate parkCode values in the old rows make this copy fail.
        SqlExecutor.execute(connection, "INSERT INTO `_new_ArParkData` (`parkCode`,`coverUrl`,`sites`) SELECT `parkCode`,`coverUrl`,`sites` FROM `ArParkData`")
        SqlExecutor.execute(connection, "DROP TABLE `ArParkData`")
        SqlExecutor.execute(connection, "ALTER TABLE `_new_ArParkData` RENAME TO `ArParkData`")
    }
}
