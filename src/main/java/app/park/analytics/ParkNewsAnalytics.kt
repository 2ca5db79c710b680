/*
 * Tracks a park's news screen: trackNews opens the scope, trackItemTitle adds an Item interaction
 * that carries the article title, and flush passes the events on through injectAll.
 */
package app.park.analytics

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class ParkNewsAnalytics(
    private val analyticsLogger: AnalyticsTracker
) : ParkNewsTracking {
    private var tracker: ScreenInjector? = null

    @Override
    override fun trackNews(parkCode: String) {
        tracker = analyticsLogger.createScope(
            ScreenContext("Park/News", parkCode, null, ResourceType.fromLabel(""), false)
        )
    }

    @Override
    override fun trackItemTitle(title: String) {
        // The title is dropped silently when no scope exists yet.
        tracker?.injectFactory(InteractEvent("Item",title))
    }

    @Override
    override fun flush() {
        tracker?.injectAll()
    }
}
