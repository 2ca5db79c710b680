/*
 * Records brochure analytics: opening a brochure builds a screen context from the park code and
 * keeps the scope the tracker creates, and later map-loaded events go through that scope.
 */
package app.brochure4

import analytics2.AnalyticsTracker
import analytics.context.ResourceType
import analytics.events.AnalyticsEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector

class BrochureTracker(
    private val analyticsLogger: AnalyticsTracker,
) : BrochureTracking {

    private var eventSink: ScreenInjector? = null

    override fun trackBrochureOpened(parkCode: String) {
        val context = ScreenContext(null, parkCode, null, ResourceType.fromLabel(""), false)
        eventSink = analyticsLogger.createScope(context)
    }

    override fun trackMapLoaded() {
        // The event is dropped silently until trackBrochureOpened has run.
        eventSink?.injectInitializer(
            AnalyticsEvent("Brochure Maps - Added")
        )
    }
}
