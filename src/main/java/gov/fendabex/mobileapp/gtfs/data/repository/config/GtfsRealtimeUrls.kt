package gov.fendabex.mobileapp.gtfs.data.repository.config

/**
 * Defines the GTFS-RT endpoint URLs for a specific transit feed.
 *
 * Both endpoint properties are optional, allowing a feed to support only
 * the realtime data type it implements — for example, vehicle position
 * updates without scheduled trip update data, or vice versa. Calling code
 * should check [enabled] before attempting to fetch data.
 *
 * @property vehiclePositionsUrl URL to the GTFS-RT vehicle positions endpoint,
 * or null if the feed does not provide vehicle position data.
 * @property tripUpdatesUrl URL to the GTFS-RT trip updates endpoint,
 * or null if the feed does not provide trip update data.
 */
data class GtfsRealtimeUrls (
    val vehiclePositionsUrl : String?,
    val tripUpdatesUrl: String?
) {
    /**
     * Whether this configuration has at least one non-blank realtime
     * endpoint.
     */
    val enabled: Boolean = !vehiclePositionsUrl.isNullOrBlank() || !tripUpdatesUrl.isNullOrBlank()
}
