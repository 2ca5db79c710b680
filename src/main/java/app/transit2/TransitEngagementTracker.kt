/*
 * Sends a transit engagement analytics event. onLoad builds a ScreenContext from the park code and
 * car flag, opens an analytics scope and keeps it in activeSession. onCancel logs the event
 * through that scope, so nothing is logged unless onLoad has run first.
 */
package app.transit2

import analytics.context.ResourceType
import analytics.events.AnalyticsEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker
import app.tracking.ScreenTracking.ParkEntity

class TransitEngagementTracker(private val analyticsLogger: AnalyticsTracker) : StyleCallback {

    private var activeSession: ScreenInjector? = null

    override fun onLoad(
        parkCode: String,
        parkEntity: ParkEntity?,
        car: Boolean,
    ) {
        val context = ScreenContext(
            screenName = null,
            parkCode = parkCode,
            entity = null,
            entityType = ResourceType.fromLabel(""),
            car = car,
        )
        val injector = analyticsLogger.createScope(context)
        activeSession = injector
    }

    override fun onCancel() {
        activeSession?.injectInitializer(
            AnalyticsEvent(
                name = "Transit - Engaged 30",
            )
        )
    }
}
