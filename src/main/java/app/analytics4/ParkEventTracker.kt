/*
 * Logs the roads-open analytics event inside a park-scoped session. startParkSession has to run
 * first: it builds a screen context that holds only the park code and keeps the scope the tracker
 * returns. trackRoadsOpen sends its event through that scope, or does nothing when none exists.
 */
package app.analytics4

import analytics.context.ResourceType
import analytics.events.AnalyticsEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class ParkEventTracker(private val logger: AnalyticsTracker) : RoadsTracking {

    // Tracks the currently active park session context
    private var activeSession: ScreenInjector? = null

    override fun trackRoadsOpen() {
        // Only logged once a park session has been started
        activeSession?.injectInitializer(AnalyticsEvent("Roads - Open"));
    }

    override fun startParkSession(parkCode: String) {
        val context = ScreenContext(
            screenName = null,
            parkCode = parkCode,
            entity = null,
            entityType = ResourceType.fromLabel(""),
            car = false
        )

        // Each call replaces any earlier scope, so later roads events go to the latest park.
        activeSession = logger.createScope(context);
    }
}
