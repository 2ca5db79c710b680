package app.tracking

import analytics.events.InteractEvent
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class ItemTracker(private val analyticsLogger: AnalyticsTracker) :
    ItemTracking {
    private var session: ScreenInjector? = null

    /**
     * The interact event is injected only when session is non-null; otherwise nothing is recorded.
     */
    override fun trackItem(parkCode: String) {
        session?.injectFactory(
            InteractEvent(
                "Item",
                parkCode
            )
        )
    }

    override fun endSession() {
        session?.injectAll()
    }
}
