/*
 * Opens a scope for a park's alerts screen in trackAlerts and hands that scope's pending events on
 * through injectAll when flush is called.
 */
package app.park.analytics

import analytics.context.ResourceType
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class ParkAlertsAnalytics(
    private val analyticsLogger: AnalyticsTracker
) : ParkAlertsTracking {

        private var tracker: ScreenInjector? = null

        @Override
        override fun trackAlerts(parkCode:String) {
            // Each call replaces the stored scope, so a later flush reaches only the scope set
            // last.
            tracker = analyticsLogger.createScope(
                ScreenContext("Park/Basic Information/Alerts", parkCode, null, ResourceType.fromLabel(""), false)
            )
        }

        @Override
        override fun flush() {
            tracker?.injectAll()
        }
}
