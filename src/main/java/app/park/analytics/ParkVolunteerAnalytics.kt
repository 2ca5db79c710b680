/*
 * Opens a scope for a park's volunteer screen in trackVolunteer and passes its pending events on
 * through injectAll when flush is called.
 */
package app.park.analytics

import analytics.context.ResourceType
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class ParkVolunteerAnalytics(
    private val analyticsLogger: AnalyticsTracker
) : ParkVolunteerTracking {

        private var tracker: ScreenInjector? = null

        @Override
        override fun trackVolunteer(parkCode:String) {
            // Each call replaces the stored scope, so a later flush reaches only the scope set
            // last.
            tracker = analyticsLogger.createScope(
                ScreenContext("Park/Volunteer", parkCode, null, ResourceType.fromLabel(""), false)
            )
        }

        @Override
        override fun flush() {
            tracker?.injectAll()
        }
}
