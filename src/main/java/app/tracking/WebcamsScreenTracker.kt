/*
 * Scopes analytics to the webcams screen without a park code: initialize creates the scope, and
 * endSession calls injectAll on it; no events are added in between here.
 */
package app.tracking

import analytics.context.ResourceType
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class WebcamsScreenTracker(private val analyticsLogger: AnalyticsTracker) :
    WebcamsScreenTracking {
    private var session: ScreenInjector? = null

    override fun endSession() {
        session?.injectAll()
    }

    override fun initialize() {
        session = analyticsLogger.createScope(
            ScreenContext("Webcams", entityType = ResourceType.fromLabel("")),
        )
    }
}
