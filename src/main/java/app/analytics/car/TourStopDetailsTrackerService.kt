/*
 * Holds the analytics scope of one tour in the car. select builds the scope for a park code and
 * tour entity, and show sends the screen view. Stop opens and stop selections are logged in that
 * scope with the stop id.
 */
package app.analytics.car

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker
import app.tracking.ScreenTracking

/**
 * Screen tracking of one tour's stops in the car.
 */
class TourStopDetailsTrackerService(private val analyticsLogger: AnalyticsTracker) {
    /**
     * Replaced on each select. Before the first select it is null, and every other call does
     * nothing.
     */
    private var session: ScreenInjector? = null

    fun select(parkCode: String, entity: ScreenTracking.ParkEntity) {
        session = analyticsLogger.createScope(
            ScreenContext("Tour Details", parkCode, entity, ResourceType.TOUR, car = true),
        )
    }

    fun show() {
        session?.injectAll()
    }

    fun trackStopOpened(stopId: String) {
        session?.injectFactory(InteractEvent("Tour Stop Opened", stopId))
    }

    fun trackStopSelected(stopId: String) {
        session?.injectFactory(InteractEvent("Tour Stop Selected", stopId))
    }
}
