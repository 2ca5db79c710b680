/*
 * Turns a park's transit entry from the config source into a url-and-title pair, or null when the
 * source has none.
 */
package gtfs.transit

import gov.fendabex.mobileapp.gtfs.data.repository.config.GtfsTransitConfigSource

internal class TransitInfoProvider(private val gtfsTransitConfigSource: GtfsTransitConfigSource) {

    data class TransitLink(val url: String, val title: String) {
        /**
         * The printed form uses the Info prefix rather than the class name.
         */
        override fun toString(): String = "Info(url=$url, title=$title)"
    }

    fun findTransitLink(parkCode: String): TransitLink? {
        val info = gtfsTransitConfigSource.getTransitInfo(parkCode) ?: return null
        return TransitLink(info.url, info.title)
    }
}
