/*
 * Opens a scope for a park's fees and passes screen in trackFees and passes its pending events on
 * through injectAll when flush is called.
 */
package app.park.analytics

import analytics.context.ResourceType
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class ParkFeesAnalytics(
    private val analyticsLogger: AnalyticsTracker
) : ParkFeesPassesTracking {

        private var tracker: ScreenInjector? = null

        @Override
        override fun trackFees(parkCode:String) {
            // Each call replaces the stored scope, so a later flush reaches only the scope set
            // last.
            tracker = analyticsLogger.createScope(
                ScreenContext("Park/Fees & Passes", parkCode, null, ResourceType.fromLabel(""), false)
            )
        }

        @Override
        override fun flush() {
            tracker?.injectAll()
        }
}
