package app.offline

import android.content.Context

/**
 * Class is used to run any Mapbox offline migrations
 */
object MapboxMigrationRunner {

    /**
     * Exceptions are caught inside MapboxDbMigration, so a failed migration does not stop the
     * caller.
     */
    fun migrate(context: Context) {
        MapboxDbMigration.migrate(context)
    }
}
