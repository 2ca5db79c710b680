/*
 * Logs analytics for a multimedia search screen. onSearchResult opens a "Multimedia" scope through
 * the AnalyticsTracker and keeps it in screenInjector. Each other search callback queues one
 * InteractEvent on that scope, and endSession flushes it with injectAll. Callbacks that arrive
 * before the first onSearchResult find no scope and are dropped.
 */
package app.search.event

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker
import app.tracking.ScreenTracking

class GeneralMediaTracker(private val analyticsLogger: AnalyticsTracker) :
    SearchEventHandler.Default {

    /**
     * Null until onSearchResult runs. Every method reaches it through a safe call, so it is the
     * only state they share.
     */
    private var screenInjector: ScreenInjector? = null

    // implements SearchEventHandler

    override fun onSearchTextChanged(quality: String) {
        screenInjector?.injectFactory(InteractEvent("Quality", quality))
    }

    override fun onSearchCleared() {
        screenInjector?.injectFactory(InteractEvent("AD Video", null))
    }

    override fun onSearchSubmitted() {
        screenInjector?.injectFactory(InteractEvent("CC", null))
    }

    override fun onSearchClosed() {
        screenInjector?.injectFactory(InteractEvent("AD Audio", null))
    }

    override fun onSearchResult(id: String?, entity: ScreenTracking.ParkEntity) {
        // The id may be null here and is passed on unchecked. A repeat call replaces the scope
        // without calling injectAll on the old one.
        screenInjector = analyticsLogger.createScope(
            ScreenContext(
                "Multimedia",
                id,
                entity,
                ResourceType.fromValue(""),
                false
            )
        )
    }

    override fun onSearchSuggestion(url: String) {
        screenInjector?.injectFactory(InteractEvent("Play Video", url))
    }

    override fun onSearchHint(url: String) {
        screenInjector?.injectFactory(InteractEvent("Play Audio", url))
    }

    override fun endSession() {
        screenInjector?.injectAll()
    }
}
