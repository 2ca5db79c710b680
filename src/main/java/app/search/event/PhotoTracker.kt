/*
 * Keeps one "Photo" scope per query. Each onQuery call builds a fresh ScreenContext with no entity
 * and replaces screenInjector, even when the query is null. endSession flushes whichever scope is
 * current and does nothing if onQuery never ran.
 */
package app.search.event

import analytics.context.ResourceType
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class PhotoTracker(private val analyticsLogger: AnalyticsTracker) : SearchQueryHandler {

    private var screenInjector: ScreenInjector? = null

    override fun onQuery(query: String?) {
        screenInjector = analyticsLogger.createScope(
            ScreenContext(
                "Photo",
                query,
                entity = null,
                ResourceType.fromValue(""),
                car = false
            )
        )
    }

    override fun endSession() {
        screenInjector?.injectAll()
    }
}
