/*
 * Every lookup except the static URL map is keyed by park code and may return null.
 */
package gov.fendabex.mobileapp.gtfs.data.repository.config

/**
 * Source of the per-park GTFS transit configuration.
 * */

interface GtfsTransitConfigSource {
    /**
     * GtfsRealtimeUrlFetcher passes a null result straight through to its caller.
     */
    fun getRealtimeUrls(parkCode: String) : GtfsRealtimeUrls?
    fun getStaticUrlsByParkCode() : Map<String, List<String>>
    fun getRouteMetadata(parkCode: String, routeIds: List<String>): GtfsRouteMetadata?
    fun getTransitInfo(parkCode: String): GtfsTransitInfo?
    fun getTileTitle(parkCode: String): String?
    fun getFeedId(parkCode: String, staticUrl: String): String?
    fun getFeedNames(parkCode: String): List<String>?
}
