package park.analytics

import app.tracking.ScreenTracking

/**
 * Tracking of a road condition chosen on the park roads map (RoadConditionAnalytics): the scope is
 * made for the selection, and sent on dispose.
 */
interface RoadConditionTracker {
    fun trackRoadCondition(parkCode: String, entity: ScreenTracking.ParkEntity)

    fun dispose()
}
