/*
 * Logs analytics for multimedia search on where to stay. A single scope, made by onSearchResult
 * with screen "Multimedia", resource type "Where To Stay" and the parkCode, collects one
 * InteractEvent per text, clear, submit, close, suggestion or hint callback. endSession flushes
 * the scope with injectAll. Callers must call onSearchResult first, or every event is dropped.
 */
package app.search.event

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker
import app.tracking.ScreenTracking

class WhereToStayMediaTracker(private val analyticsLogger: AnalyticsTracker) :
    SearchEventHandler.WhereToStay {

    private var screenInjector: ScreenInjector? = null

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

    /**
     * requireNotNull rejects a null parkCode with IllegalArgumentException("parkCode is required")
     * and keeps the existing scope. Each accepted call replaces the scope and does not call
     * injectAll on the previous one.
     */
    override fun onSearchResult(parkCode: String?, entity: ScreenTracking.ParkEntity) {
        requireNotNull(parkCode) { "parkCode is required" }
        screenInjector = analyticsLogger.createScope(
            ScreenContext(
                "Multimedia",
                parkCode,
                entity,
                ResourceType.fromValue("Where To Stay"),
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
