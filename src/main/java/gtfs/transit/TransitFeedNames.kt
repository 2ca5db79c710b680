/*
 * Passes a park code straight to the config source and returns its feed-name list, or null,
 * unchanged.
 */
package gtfs.transit

import gov.fendabex.mobileapp.gtfs.data.repository.config.GtfsTransitConfigSource

internal class TransitFeedNames(private val gtfsTransitConfigSource: GtfsTransitConfigSource) {

    fun listFeedNames(parkCode: String): List<String>? {
        return gtfsTransitConfigSource.getFeedNames(parkCode)
    }
}
