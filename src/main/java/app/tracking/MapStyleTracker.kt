/*
 * Records map style picker analytics: trackMapStyle opens a scope for an optional park code, each
 * select method records which style was picked, and endSession calls injectAll on the scope.
 */
package app.tracking

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class MapStyleTracker(private val analyticsLogger: AnalyticsTracker) :
    MapStylePickerTracking {
    private var session: ScreenInjector? = null

    /**
     * Recorded only if trackMapStyle has already created the session.
     */
    override fun selectSatelliteStyle() {
        session?.injectFactory(
            InteractEvent(
                "Select Map Style/Satellite",
            )
        )
    }

    override fun selectMainStyle() {
        session?.injectFactory(
            InteractEvent(
                "Select Map Style/Main",
            )
        )
    }

    /**
     * Overwrites any earlier scope each time it is called.
     */
    override fun trackMapStyle(parkCode: String?) {
        session = analyticsLogger.createScope(
            ScreenContext("Map Style Picker", parkCode, entityType = ResourceType.fromLabel("")),
        )
    }

    override fun endSession() {
        session?.injectAll()
    }
}
