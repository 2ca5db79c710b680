package analytics

import analytics.events.ScreenContext
import analytics2.AnalyticsTracker

/** Reports each view of a tour stop's audio transcript sheet as a view of its screen. */
class TourTranscriptTracking(private val analyticsTracker: AnalyticsTracker) {
    fun trackTranscriptViewed() {
        analyticsTracker.createScope(ScreenContext("Tours/Map/Transcript", entityType = null)).injectAll()
    }
}
