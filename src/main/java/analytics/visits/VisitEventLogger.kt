/*
 * Forwards each ScreenInteractEvent unchanged to the tracker's logVisitInitializeEvent method.
 */
package analytics.visits

import analytics.events.ScreenInteractEvent
import analytics2.AnalyticsTracker

class VisitEventLogger(private val analyticsLogger: AnalyticsTracker) {

    fun logEvent(event: ScreenInteractEvent) {
        analyticsLogger.logVisitInitializeEvent(event)
    }
}
