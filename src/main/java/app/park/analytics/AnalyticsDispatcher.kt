/*
 * Forwards each offline download event unchanged to the tracker's logInitialDataLoadingEvent and
 * keeps no state of its own.
 */
package app.park.analytics

import analytics.events.OfflineDownloadEvent
import analytics2.AnalyticsTracker

class AnalyticsDispatcher(private val analyticsLogger: AnalyticsTracker) {
    fun logEvent(event: OfflineDownloadEvent) {
        analyticsLogger.logInitialDataLoadingEvent(event)
    }
}
