package park.transit

import app.tracking.ScreenTracking

/**
 * Screen tracking for the transit map, its routes list, one route and one stop. Each log call
 * opens the screen's scope for the park; stopTracking sends it.
 */
interface ParkTransitMapTracking {
    fun logTransitsMap(parkCode: String)

    fun stopTracking()
}

interface ParkTransitRoutesTracking {
    fun logTransitRoutes(parkCode: String)

    fun stopTracking()
}

interface ParkTransitRouteTracking {
    fun logTransitRoute(parkCode: String, entity: ScreenTracking.ParkEntity)

    fun stopTracking()
}

interface ParkTransitStopTracking {
    fun logTransitStop(parkCode: String, entity: ScreenTracking.ParkEntity)

    fun stopTracking()
}
