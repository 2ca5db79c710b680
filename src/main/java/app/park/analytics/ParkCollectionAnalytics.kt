/*
 * Opens a scope for a park's collection screen, with a screen name built from the category, and
 * flushes that scope on demand.
 */
package app.park.analytics

import analytics.context.ResourceType
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class ParkCollectionAnalytics(
    private val analyticsLogger: AnalyticsTracker
) : LanneRexTracker {

        private var tracker: ScreenInjector? = null

        @Override
        override fun trackCollection(parkCode:String,category:String) {
            tracker = analyticsLogger.createScope(
                ScreenContext("Park/${category}", parkCode, null, ResourceType.fromLabel("Collection"), false)
            )
        }

        override fun flush() {
            tracker?.injectAll()
        }
}
