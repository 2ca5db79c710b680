/*
 * Opens a scope for a park's contact screen in trackContact and passes its pending events on
 * through injectAll when flush is called.
 */
package app.park.analytics

import analytics.context.ResourceType
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class ParkContactAnalytics(
    private val analyticsLogger: AnalyticsTracker
)  : ParkContactTracking{
    private var tracker: ScreenInjector? = null

    @Override
    override fun trackContact(parkCode:String) {
        tracker = analyticsLogger.createScope(
            ScreenContext("Park/Basic Information/Contact", parkCode, null, ResourceType.fromLabel(""), false)
        )
    }
    /**
     * Has no effect before trackContact has run.
     */
    override fun flush() {
        tracker?.injectAll()
    }
}
