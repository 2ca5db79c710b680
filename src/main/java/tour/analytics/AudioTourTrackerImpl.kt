/*
 * Sends audio tour analytics events through one scope per selected tour. trackTourSelected must
 * run first, because until then session is null and every other call sends nothing. Each later
 * selection replaces the scope for the events that follow.
 */
package tour.analytics

import analytics.context.ResourceType
import analytics.events.AnalyticsEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker
import app.tracking.ScreenTracking

class AudioTourTrackerImpl(
    private val analyticsLogger: AnalyticsTracker
) : AudioTourTracker {
    private var session: ScreenInjector? = null

    override fun trackPlay() {
        session?.injectInitializer(
            AnalyticsEvent(
                name = "Tours (Audio) - Started"
            )
        )
    }

    /**
     * Builds the scope's context with a Tour entity type, the park code, entity and car flag.
     */
    override fun trackTourSelected(parkCode: String, entity: ScreenTracking.ParkEntity, car: Boolean) {
        session = analyticsLogger.createScope(
            ScreenContext(
                null,
                entityType = ResourceType.fromLabel("Tour"),
                parkCode = parkCode,
                entity = entity,
                car = car,
            )
        )
    }

    /**
     * A shown prompt is reported as the completed event.
     */
    override fun trackPromptShown() {
        session?.injectInitializer(
            AnalyticsEvent(
                name = "Tours (Audio) - Completed"
            )
        )
    }

    /**
     * A timer ending is reported as the interacted event.
     */
    override fun trackTimerEnded() {
        session?.injectInitializer(
            AnalyticsEvent(
                name = "Tours (Audio) - Interacted"
            )
        )
    }
}
