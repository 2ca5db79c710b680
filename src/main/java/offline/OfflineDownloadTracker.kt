package offline

import analytics.context.ResourceType
import analytics.events.AnalyticsEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class OfflineDownloadTracker(private val analyticsLogger: AnalyticsTracker) :
    OfflineDownloadObserver {

    /**
     * Null until startTracking runs; report calls made before that send no event.
     */
    private var session: ScreenInjector? = null

    /**
     * Each call replaces the scope, so later reports carry the most recent park code.
     */
    override fun startTracking(parkCode: String) {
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

    override fun reportStarted() {
        session?.injectInitializer(AnalyticsEvent("Offline Download - Started"))
    }

    override fun reportCompleted() {
        session?.injectInitializer(AnalyticsEvent("Offline Download - Completed"))
    }

    override fun reportUsed() {
        session?.injectInitializer(AnalyticsEvent("Offline Download - Used"))
    }
}
