/*
 * Forwards flush requests for saved-item analytics to a screen-scoped injector when one is set.
 */
package app.tour.analytics

import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class SavedAnalytics(
    private val analyticsLogger: AnalyticsTracker,
) : SavedTracking {

    private var tracker: ScreenInjector? = null

    override fun flush() {
        tracker?.injectAll()
    }
}
