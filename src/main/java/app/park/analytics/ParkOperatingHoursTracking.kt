package app.park.analytics

/** Tracking of the park's operating hours and seasons; [ParkHoursAnalytics] sends it. */
interface ParkOperatingHoursTracking {
    fun trackHours(parkCode: String)

    fun flush()
}
