/*
 * Creates its scope on demand: trackParkSaved opens a "Park/Saved" scope that carries the park
 * code, and close calls injectAll on it.
 */
package tracking

import analytics.context.ResourceType
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

internal class ParkSavedTracker(
    analyticsLogger: AnalyticsTracker,
) : ParkSavedTracking {

    private val logger = analyticsLogger
    private var tracker: ScreenInjector? = null

    override fun trackParkSaved(parkCode: String) {
        val entityType: ResourceType? = ResourceType.fromLabel("")
        // Each call replaces the previous scope, so close reaches only the latest one.
        tracker = logger.createScope(
            context = ScreenContext("Park/Saved", parkCode, null, entityType, false),
        )
    }

    override fun close() {
        tracker?.injectAll()
    }
}
