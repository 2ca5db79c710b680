/*
 * initialize creates the analytics scope of the car's tours list, and show sends its screen view.
 */
package app.analytics.car

import analytics.context.ResourceType
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

/**
 * Screen tracking of the car's tours list.
 */
class TourMediaTrackerService(private val analyticsLogger: AnalyticsTracker) {
    /**
     * Null before initialize, which makes show a no-op.
     */
    private var session: ScreenInjector? = null

    fun initialize() {
        session = analyticsLogger.createScope(
            ScreenContext("Tours", entityType = ResourceType.TOUR, car = true),
        )
    }

    fun show() {
        session?.injectAll()
    }
}
