package app.park.analytics

/**
 * Analytics of the geyser predictions screen, as ParkGeyserAnalytics implements it.
 */
interface GeyserModule {
    fun trackGeyserPredictions(parkCode: String)

    fun flush()
}
