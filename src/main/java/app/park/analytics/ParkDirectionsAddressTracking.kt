package app.park.analytics

/** Tracking of the park's directions and address; [ParkDirectionsAnalytics] sends it. */
interface ParkDirectionsAddressTracking {
    fun trackDirections(parkCode: String)

    fun flush()
}
