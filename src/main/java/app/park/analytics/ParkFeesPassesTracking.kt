package app.park.analytics

/** Tracking of the park's fees and passes screen; [ParkFeesAnalytics] sends it. */
interface ParkFeesPassesTracking {
    fun trackFees(parkCode: String)

    fun flush()
}
