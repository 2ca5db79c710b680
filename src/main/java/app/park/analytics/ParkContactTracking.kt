package app.park.analytics

/** Tracking of the park's contact information; [ParkContactAnalytics] sends it. */
interface ParkContactTracking {
    fun trackContact(parkCode: String)

    fun flush()
}
