package app.park.analytics

/** Tracking of the park download; [ParkDownloadAnalytics] sends it. */
interface ParkDownloadTracking {
    fun trackDownloadPark(parkCode: String)

    fun flush()
}
