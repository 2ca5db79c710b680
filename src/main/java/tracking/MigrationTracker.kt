/*
 * Forwards migration events straight to the analytics tracker and holds no screen scope or other
 * state.
 */
package tracking

import analytics.events.NamedEvent
import analytics2.AnalyticsTracker

class MigrationTracker(
    analyticsLogger: AnalyticsTracker,
) {

    private val logger = analyticsLogger

    fun track(migrationEvent: NamedEvent) {
        logger.logMigrationEvent(migrationEvent)
    }
}
