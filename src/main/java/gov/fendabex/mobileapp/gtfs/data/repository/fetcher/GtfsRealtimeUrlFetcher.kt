package gov.fendabex.mobileapp.gtfs.data.repository.fetcher

import gov.fendabex.mobileapp.gtfs.data.repository.config.GtfsRealtimeUrls
import gov.fendabex.mobileapp.gtfs.data.repository.config.GtfsTransitConfigSource

/**
 * Resolves the GTFS-RT endpoint URLs for a given park.
 *
 * Delegates to [GtfsTransitConfigSource] to look up which realtime
 * feed endpoints are configured for the requested park code.
 */
internal class GtfsRealtimeUrlFetcher (
    private val gtfsTransitConfigSource: GtfsTransitConfigSource
) {
    /**
     * Returns null when the park has no realtime configuration. Otherwise it returns a new
     * instance with the same two URLs, so enabled is computed from them again.
     */
    fun get(parkCode: String): GtfsRealtimeUrls? {
        val cfg = gtfsTransitConfigSource.getRealtimeUrls(parkCode) ?: return null

        return GtfsRealtimeUrls(
            vehiclePositionsUrl = cfg.vehiclePositionsUrl,
            tripUpdatesUrl = cfg.tripUpdatesUrl
        )
    }
}
