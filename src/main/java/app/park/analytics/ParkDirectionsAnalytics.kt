/*
 * Opens a scope for a park's directions and address screen in trackDirections and passes its
 * pending events on through injectAll when flush is called.
 */
package app.park.analytics

import analytics.context.ResourceType
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class ParkDirectionsAnalytics(
    private val analyticsLogger: AnalyticsTracker
) : ParkDirectionsAddressTracking {
    private var tracker: ScreenInjector? = null

    @Override
    override fun trackDirections(parkCode:String) {
        // A second call replaces the stored scope, so flush reaches only the latest one.
        tracker = analyticsLogger.createScope(
            ScreenContext("Park/Basic Information/Directions and Address", parkCode, null, ResourceType.fromLabel(""), false)
        )
    }

    @Override
    override fun flush() {
        tracker?.injectAll()
    }
}
