/*
 * Sends park-screen analytics through a ScreenInjector scope held in session. logParkView must run
 * first: it asks analyticsLogger for a scope for screen "Park/Map" with the park code. Each other
 * log call injects an InteractEvent into that scope and does nothing while session is null.
 * endSession calls injectAll on the current scope.
 */
package analytics3

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class ParkAnalyticsTracker(
    private val analyticsLogger: AnalyticsTracker,
) : PageCallbacks {
    private var session: ScreenInjector? = null

    override fun logTrailFilterApplied(filterName: String) {
        session?.injectFactory(InteractEvent("Trail Filter Applied", filterName))
    }

    override fun logSearchResultSelected() {
        session?.injectFactory(InteractEvent("Select Search Result", null))
    }

    /**
     * Each call replaces the previous scope without calling injectAll on it.
     */
    override fun logParkView(parkCode: String) {
        session =
            analyticsLogger.createScope(
                ScreenContext(
                    screenName = "Park/Map",
                    parkCode = parkCode,
                    entityType = ResourceType.fromLabel(""),
                ),
            )
    }

    override fun endSession() {
        session?.injectAll()
    }

    override fun logQuickSearch(tileName: String) {
        session?.injectFactory(InteractEvent("Quick Search", tileName))
    }

    override fun logTrailFilter(filterName: String) {
        session?.injectFactory(InteractEvent("Trail Filter", filterName))
    }

    override fun logArSite(siteName: String) {
        session?.injectFactory(InteractEvent("AR", siteName))
    }
}
