/*
 * Sends text tour analytics events through one scope per opened tour. onTourOpened must run first,
 * because until then session is null and the other calls send nothing. Each later opening replaces
 * the scope for the events that follow.
 */
package tour.analytics

import analytics.context.ResourceType
import analytics.events.AnalyticsEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker
import app.tracking.ScreenTracking

class TextTourTrackerImpl(
    private val analyticsLogger: AnalyticsTracker
) : TextTourTracker {
    private var session: ScreenInjector? = null

    override fun onTourStarted() {
        session?.injectInitializer(
            AnalyticsEvent(
                name = "Tours (Text) - Started"
            )
        )
    }

    /**
     * Builds the scope's context with a Tour entity type, the park code, entity and car flag.
     */
    override fun onTourOpened(parkCode: String, entity: ScreenTracking.ParkEntity, car: Boolean) {
        session = analyticsLogger.createScope(
            ScreenContext(
                null,
                entityType = ResourceType.fromLabel("Tour"),
                parkCode = parkCode,
                entity = entity,
                car = car
            )
        )
    }

    override fun onTourCompleted() {
        session?.injectInitializer(
            AnalyticsEvent(
                name = "Tours (Text) - Completed"
            )
        )
    }

    /**
     * Engagement is reported as the interacted event.
     */
    override fun onTourEngaged() {
        session?.injectInitializer(
            AnalyticsEvent(
                name = "Tours (Text) - Interacted"
            )
        )
    }
}
