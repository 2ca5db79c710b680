package app.park.analytics

/** Tracking of the park's volunteer screen; [ParkVolunteerAnalytics] sends it. */
interface ParkVolunteerTracking {
    fun trackVolunteer(parkCode: String)

    fun flush()
}
