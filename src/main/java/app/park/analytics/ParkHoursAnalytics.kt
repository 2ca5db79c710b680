/*
 * Opens a scope for a park's operating hours and seasons screen in trackHours and passes its
 * pending events on through injectAll when flush is called.
 */
package app.park.analytics

import analytics.context.ResourceType
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class ParkHoursAnalytics(
    private val analyticsLogger: AnalyticsTracker
)  : ParkOperatingHoursTracking{
    private var tracker: ScreenInjector? = null

    @Override
    override fun trackHours(parkCode:String) {
        tracker = analyticsLogger.createScope(
            ScreenContext("Park/Basic Information/Operating Hours and Seasons", parkCode, null, ResourceType.fromLabel(""), false)
        )
    }
    /**
     * Has no effect before trackHours has run.
     */
    override fun flush() {
        tracker?.injectAll()
    }
}
