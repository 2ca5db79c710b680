/*
 * Forwards the trail filter open and apply events to an analytics scope built from the park code.
 * Until onParkCode has run, session is null and both events are dropped without any error.
 */
package app.filters

import analytics.context.ResourceType
import analytics.events.AnalyticsEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class TrailFilterAnalytics(
    private val analyticsLogger: AnalyticsTracker
) : TrailFilterListener {

    private var session: ScreenInjector? = null

    override fun onFilterOpened() {
        session?.injectInitializer(
            AnalyticsEvent(name = "Trail Filters - Opened")
        )
    }

    override fun onParkCode(parkCode: String) {
        // Each call replaces the scope, so later events go to the most recent park code.
        session = analyticsLogger.createScope(
            ScreenContext(
                null,
                parkCode,
                null,
                ResourceType.fromLabel(""),
                false
            )
        )
    }

    override fun onFilterApplied() {
        session?.injectInitializer(
            AnalyticsEvent(name = "Trail Filters - Applied")
        )
    }
}
