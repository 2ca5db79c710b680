/*
 * Reports interaction events for an all-visits screen through one ScreenInjector scope that
 * initialize creates; hidePlayer, pause, start and stop each pass one fixed InteractEvent with no
 * extra value to that scope, and endSession calls injectAll on it.
 */
package analytics.visits

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class AllVisitsTracker(private val analyticsLogger: AnalyticsTracker) : PlayerView2 {

    private var analyticsSession: ScreenInjector? = null

    override fun endSession() {
        analyticsSession?.injectAll()
    }

    override fun hidePlayer() {
        analyticsSession?.injectFactory(InteractEvent("Visit Unpinned", null))
    }

    override fun initialize() {
        val screenContext = ScreenContext(
            "All Visits",
            null,
            null,
            ResourceType.fromValue(""),
            false
        )

        // Calling initialize again replaces the scope, so later events go only to the new one.
        analyticsSession = analyticsLogger.createScope(screenContext)
    }

    override fun pause() {
        analyticsSession?.injectFactory(InteractEvent("Visit Pinned", null))
    }

    override fun start() {
        analyticsSession?.injectFactory(InteractEvent("Visit Context Menu", null))
    }

    override fun stop() {
        analyticsSession?.injectFactory(InteractEvent("Visit Deleted", null))
    }
}
