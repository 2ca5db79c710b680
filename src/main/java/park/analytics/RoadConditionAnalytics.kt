/*
 * Records a road-condition screen view for one park and entity. trackRoadCondition builds an
 * analytics scope and keeps it, and dispose later calls injectAll on the kept scope.
 */
package park.analytics

import analytics.context.ResourceType
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker
import app.tracking.ScreenTracking

class RoadConditionAnalytics(
    private val analyticsLogger : AnalyticsTracker
) : RoadConditionTracker {
    /**
     * Holds only the latest scope: a second track call replaces the first without injecting it,
     * and dispose before any track does nothing.
     */
    private var disposable: ScreenInjector? = null

    override fun trackRoadCondition(parkCode: String, entity : ScreenTracking.ParkEntity) {
        disposable =
            analyticsLogger.createScope(
                ScreenContext(
                    screenName = "Park/Road Condition",
                    parkCode = parkCode,
                    entity = entity,
                    entityType = ResourceType.fromLabel("Road Condition"),
                    false
                )
            )
    }

    override fun dispose() {
        disposable?.injectAll()
    }
}
