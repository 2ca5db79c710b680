package app.park.analytics

/** Tracking of the park's news screen; [ParkNewsAnalytics] sends it. */
interface ParkNewsTracking {
    fun trackNews(parkCode: String)

    fun trackItemTitle(title: String)

    fun flush()
}
