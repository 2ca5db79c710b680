/*
 * Reports add-visit popup analytics through one ScreenInjector scope: initialize creates the
 * scope, showTitle passes a save event carrying the park code, and endSession calls injectAll on
 * it.
 */
package analytics.visits

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class AddVisitTracker(private val analyticsLogger: AnalyticsTracker) : ParkView {

    /**
     * Null until initialize runs, so earlier showTitle or endSession calls are silently skipped.
     */
    private var analyticsSession: ScreenInjector? = null

    override fun showTitle(parkCode: String) {
        analyticsSession?.injectFactory(
            InteractEvent(
                "Add Visit Saved",
                parkCode
            )
        )
    }

    override fun initialize() {
        val screenContext = ScreenContext(
            "Add Visit Popup",
            null,
            null,
            ResourceType.fromValue(""),
            false
        )

        analyticsSession = analyticsLogger.createScope(screenContext)
    }

    override fun endSession() {
        analyticsSession?.injectAll()
    }
}
