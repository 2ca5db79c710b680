/*
 * Sends offline-download analytics events within a scope tied to the selected park code. Each park
 * selection creates a fresh scope, and later start, completion and usage events go into the latest
 * one.
 */
package offline

import analytics.context.ResourceType
import analytics.events.AnalyticsEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class OfflineDownloadTracker(private val analyticsLogger: AnalyticsTracker) :
    OfflineTracking {

    /**
     * Null until a park is selected, so events tracked before then are dropped by the safe calls.
     */
    private var session: ScreenInjector? = null

    override fun trackParkSelected(parkCode: String) {
        session = analyticsLogger.createScope(
            ScreenContext(
                null,
                parkCode,
                null,
                ResourceType.fromValue(""),
                false
            )
        )
    }

    override fun trackDownloadStarted() {
        session?.injectInitializer(AnalyticsEvent("Offline Download - Started"))
    }

    override fun trackDownloadCompleted() {
        session?.injectInitializer(AnalyticsEvent("Offline Download - Completed"))
    }

    override fun trackOfflineDataShown() {
        session?.injectInitializer(AnalyticsEvent("Offline Download - Used"))
    }
}
