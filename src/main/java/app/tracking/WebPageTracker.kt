/*
 * Opens an analytics scope for each web page shown, tagged with its URL, the park entity and a web
 * page resource type, and calls injectAll on it when endSession runs.
 */
package app.tracking

import analytics.context.ResourceType
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class WebPageTracker(private val analyticsLogger: AnalyticsTracker) : WebPageTracking {
    private var session: ScreenInjector? = null

    override fun trackWebPage(url: String?, entity: ScreenTracking.ParkEntity) {
        session = analyticsLogger.createScope(
            ScreenContext(
                "Web Page",
                url,
                entity,
                ResourceType.fromLabel("WebPage")
            ),
        )
    }

    override fun endSession() {
        session?.injectAll()
    }
}
