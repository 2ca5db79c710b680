/*
 * Rebuilds ArParkData for the 22 to 23 upgrade by copying parkCode, coverUrl and sites into a
 * fresh table keyed on parkCode, then putting it in place under the old name.
 */
package gov.fendabex.mobileapp.data.db

import androidx.sqlite.SQLiteConnection as SqlConnection
import androidx.sqlite.execSQL
import androidx.room.migration.Migration as DbMigration

class Migration22To23 : DbMigration(22, 23) {
    override fun migrate(connection: SqlConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_ArParkData` (`parkCode` TEXT NOT NULL, `coverUrl` TEXT, `sites` TEXT NOT NULL, PRIMARY KEY(`parkCode`))")
        connection.execSQL("INSERT INTO `_new_ArParkData` (`parkCode`,`coverUrl`,`sites`) SELECT `parkCode`,`coverUrl`,`sites` FROM `ArParkData`")
        // Dropping first frees the name for the rename that follows.
        connection.execSQL("DROP TABLE `ArParkData`")
        connection.execSQL("ALTER TABLE `_new_ArParkData` RENAME TO `ArParkData`")
    }
}
