/*
 * Opens a webcams screen scope tagged with a park code on each trackWebcams call, replacing any
 * earlier one, and calls injectAll on the current scope in endSession.
 */
package app.tracking

import analytics.context.ResourceType
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class WebcamsTracker(private val analyticsLogger: AnalyticsTracker) :
    WebcamsTracking {
    private var session: ScreenInjector? = null

    override fun trackWebcams(parkCode: String) {
        session = analyticsLogger.createScope(
            ScreenContext("Webcams", parkCode, entityType = ResourceType.fromLabel(""))
        )
    }

    override fun endSession() {
        session?.injectAll()
    }
}
