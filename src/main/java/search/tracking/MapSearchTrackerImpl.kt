/*
 * Sends map search analytics events through a scope opened for a park code. onParkCode must run
 * first; until then session is null and events are dropped.
 */
package search.tracking

import analytics.context.ResourceType
import analytics.events.AnalyticsEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class MapSearchTrackerImpl(private val analyticsLogger: AnalyticsTracker) : MapSearchTracker {

    /**
     * Replaced on every onParkCode call, so later events go to the newest park's scope.
     */
    private var session: ScreenInjector? = null

    override fun onTypingStarted() {
        // Does nothing while no park code has been given.
        session?.injectInitializer(AnalyticsEvent("Search (Map) - Started"))
    }

    override fun onParkCode(parkCode: String) {
        // The context carries only the park code, with the other fields null or false.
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

    override fun onResultSelected() {
        // Logged into the same scope as the start event.
        session?.injectInitializer(AnalyticsEvent("Search (Map) - Found"))
    }
}
