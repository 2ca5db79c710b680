/*
 * Answers per-park transit questions for GtfsTransitConfigSource from the locally stored transit
 * config. Each query re-reads and re-parses the cached or bundled JSON through the local data
 * source, because nothing is memoized here. findParkConfig trims and lowercases park codes, tries
 * an alias first and falls back to the code itself. Most lookups return null when the park or the
 * requested field is absent.
 */
package gov.fendabex.mobileapp.data.source.gtfs

import app.config.ParkConfig
import gov.fendabex.mobileapp.gtfs.data.repository.config.GtfsRealtimeUrls
import gov.fendabex.mobileapp.gtfs.data.repository.config.GtfsRouteMetadata
import gov.fendabex.mobileapp.gtfs.data.repository.config.GtfsTransitConfigSource
import gov.fendabex.mobileapp.gtfs.data.repository.config.GtfsTransitInfo
import java.util.Locale

class GtfsTransitConfigRepository(
    private val gtfsListingLocalDataSource: GtfsListingLocalDataSource,
    private val gtfsTransitConfigParser: GtfsTransitConfigParser,
) : GtfsTransitConfigSource {

    override fun getStaticUrlsByParkCode(): Map<String, List<String>> {
        // Keys are the config's own park codes, not normalized or aliased.
        return gtfsTransitConfigParser.extractNonBlankUrls(loadParkConfigs())
    }

    /**
     * Matches against the trimmed feed staticUrl, as getStaticUrlsByParkCode returns trimmed
     * URLs.
     */
    override fun getFeedId(parkCode: String, staticUrl: String): String? {
        val parkConfig = findParkConfig(parkCode) ?: return null
        // Returns the first matching feed's id; it is null if no feed matches or the matching feed
        // has no id.
        return parkConfig.feeds.orEmpty().firstOrNull { feed -> feed.staticUrl?.trim() == staticUrl.trim() }?.id
    }

    override fun getFeedNames(parkCode: String): List<String>? {
        val parkConfig = findParkConfig(parkCode) ?: return null
        // Keeps feed order and skips feeds without a name.
        val names = parkConfig.feeds.orEmpty().mapNotNull { feed -> feed.name }
        // If there are no names we can just return null
        return if (names.isNotEmpty()) names else null
    }

    override fun getTileTitle(parkCode: String): String? {
        // A title of only whitespace is reported as null.
        return findParkConfig(parkCode)?.tileTitle?.trim()?.takeIf { it.isNotEmpty() }
    }

    override fun getTransitInfo(parkCode: String): GtfsTransitInfo? {
        val parkConfig = findParkConfig(parkCode) ?: return null
        // No infoUrl means no info at all, even if a title exists; a missing title becomes an
        // empty string.
        val infoUrl = parkConfig.infoUrl ?: return null
        return GtfsTransitInfo(
            url = infoUrl,
            title = parkConfig.infoUrlTitle.orEmpty()
        )
    }

    override fun getRouteMetadata(parkCode: String, routeIds: List<String>): GtfsRouteMetadata? {
        val parkConfig = findParkConfig(parkCode)
        val metadata = parkConfig?.routeMetadata.orEmpty()
        // The first route id in list order that has metadata wins: for ["r2","r1"] with only r1
        // configured, r1's metadata is returned. A missing park gives an empty map and so null.
        val routeMetadata = routeIds.asSequence().mapNotNull { metadata[it] }.firstOrNull()

        return routeMetadata?.let { route ->
            GtfsRouteMetadata(
                ticketsBadge = route.ticketsBadge,
                estimatedHeadway = route.estimatedHeadway,
            )
        }
    }

    override fun getRealtimeUrls(parkCode: String): GtfsRealtimeUrls? {
        val parkConfig = findParkConfig(parkCode) ?: return null
        // The first feed with either realtime URL is chosen; its other URL is passed on as is,
        // even if null or blank.
        val feedWithRealtime = parkConfig.feeds.orEmpty().firstOrNull { feed ->
            !feed.vehiclePositionsUrl.isNullOrBlank() || !feed.tripUpdatesUrl.isNullOrBlank()
        } ?: return null

        return GtfsRealtimeUrls(
            vehiclePositionsUrl = feedWithRealtime.vehiclePositionsUrl,
            tripUpdatesUrl = feedWithRealtime.tripUpdatesUrl,
        )
    }

    private fun findParkConfig(parkCode: String): ParkConfig? {
        // Locale.US keeps lowercasing independent of the device locale. Example: " GOGA " becomes
        // "goga", which matches only lowercase config keys.
        val normalizedParkCode = parkCode.trim().lowercase(Locale.US)
        val aliasedParkCode = PARK_ALIASES[normalizedParkCode]

        // If the aliased code is absent, the original code is tried, so the JSON may be parsed
        // twice in one lookup.
        return aliasedParkCode?.let { loadParkConfigs()[it] } ?: loadParkConfigs()[normalizedParkCode]
    }

    private fun loadParkConfigs(): Map<String, ParkConfig> {
        // Runs a preference read and a full parse on every call, so each repository method pays
        // that cost.
        return gtfsListingLocalDataSource.parseCachedTransit()
    }

    companion object {
        // Park codes whose transit config is looked up under another park code first
        private val PARK_ALIASES = mapOf(
            "goga" to "alca",
            "bost" to "boha"
        )
    }
}
