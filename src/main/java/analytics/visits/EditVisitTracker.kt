/*
 * Reports edit-visit popup analytics: showError creates the ScreenInjector scope with the park
 * code in its screen context, showLoading passes a save event to it, and endSession calls
 * injectAll.
 */
package analytics.visits

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class EditVisitTracker(private val analyticsLogger: AnalyticsTracker) : LoadingView {

    private var analyticsSession: ScreenInjector? = null

    /**
     * Skipped while no scope exists, so this only reaches analytics after showError has run.
     */
    override fun showLoading() {
        analyticsSession?.injectFactory(InteractEvent("Edit Visit Saved", null))
    }

    override fun showError(parkCode: String) {
        val screenContext = ScreenContext(
            "Edit Visit Popup",
            parkCode,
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
