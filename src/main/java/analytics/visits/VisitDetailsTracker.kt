/*
 * Reports analytics for a visited park's details screen through one ScreenInjector scope.
 * showMessage creates that scope with the park code in its context; showEmpty, hideLoading,
 * onRetry, showMap, hideMap and showList each pass one fixed photo or cover InteractEvent, and
 * endSession calls injectAll.
 */
package analytics.visits

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class VisitDetailsTracker(private val analyticsLogger: AnalyticsTracker) : ListView {

    /**
     * Stays null until showMessage runs, and each later showMessage call replaces it, so events go
     * to the scope of the most recent park code.
     */
    private var analyticsSession: ScreenInjector? = null

    override fun showMessage(parkCode: String) {
        val screenContext = ScreenContext(
            "Visited Park Details",
            parkCode,
            null,
            ResourceType.fromValue(""),
            false
        )
        analyticsSession = analyticsLogger.createScope(screenContext)
    }

    override fun showEmpty() {
        analyticsSession?.injectFactory(InteractEvent("Visit Photo Unfavorite", null))
    }

    override fun hideLoading() {
        analyticsSession?.injectFactory(InteractEvent("Visit Photo Hidden", null))
    }

    override fun endSession() {
        analyticsSession?.injectAll()
    }

    override fun onRetry() {
        analyticsSession?.injectFactory(InteractEvent("Visit Cover Changed", null))
    }

    override fun showMap() {
        analyticsSession?.injectFactory(InteractEvent("Visit Photo Favorite", null))
    }

    override fun hideMap() {
        analyticsSession?.injectFactory(InteractEvent("Visit Photo Context Menu", null))
    }

    override fun showList() {
        analyticsSession?.injectFactory(InteractEvent("Visit Photo Added", null))
    }
}
