/*
 * Room step 34 to 35 adds a nullable publishStatus integer to Trails. After the column exists, it
 * runs the TrailsResetCallback post-migrate hook on the same connection.
 */
package gov.fendabex.mobileapp.data.db

import androidx.sqlite.execSQL

class Migration34To35 : androidx.room.migration.Migration(34, 35) {
    override fun migrate(connection: androidx.sqlite.SQLiteConnection) {
        connection.execSQL("ALTER TABLE `Trails` ADD COLUMN `publishStatus` INTEGER DEFAULT NULL")
        autoMigrationSpec.onPostMigrate(connection)
    }
    private val autoMigrationSpec: androidx.room.migration.AutoMigrationSpec = NPSDatabase.TrailsResetCallback()
}
