package app.park.analytics

/** Tracking of the park's alerts; [ParkAlertsAnalytics] sends it. */
interface ParkAlertsTracking {
    fun trackAlerts(parkCode: String)

    fun flush()
}
