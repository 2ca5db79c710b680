/*
 * Records analytics for the articles screen. initialize opens a screen scope from the injected
 * tracker, and endSession calls injectAll on that scope.
 */
package app.tracking

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class ArticlesTracker(private val analyticsLogger: AnalyticsTracker) : ArticlesTracking {
    private var session: ScreenInjector? = null

    /**
     * Hands an interaction carrying the article title to the scope. If initialize has not run,
     * session is null and nothing is recorded.
     */
    override fun trackArticleSelected(title: String) {
        session?.injectFactory(
            InteractEvent(
                "Article Selected",
                title,
            ),
        )
    }

    override fun endSession() {
        session?.injectAll()
    }

    override fun initialize() {
        session = analyticsLogger.createScope(
            ScreenContext("Articles", entityType = ResourceType.fromLabel("")),
        )
    }
}
