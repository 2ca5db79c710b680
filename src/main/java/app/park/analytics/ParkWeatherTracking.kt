package app.park.analytics

/** Tracking of the park's weather; [ParkWeatherAnalytics] sends it. */
interface ParkWeatherTracking {
    fun trackWeather(parkCode: String)

    fun flush()
}
