package gov.fendabex.mobileapp.data.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

// Empty migration 17 → 18 (no schema changes)
class EmptyMigration17To18 : Migration(17, 18) {
    /**
     * Still required, because Room needs a migration step covering 17 to 18.
     */
    override fun migrate(connection: SQLiteConnection) {
        // no-op
    }
}
