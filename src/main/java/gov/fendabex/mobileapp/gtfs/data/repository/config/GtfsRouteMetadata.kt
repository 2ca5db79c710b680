/*
 * Two nullable display strings returned per park and route-ID list.
 */
package gov.fendabex.mobileapp.gtfs.data.repository.config

data class GtfsRouteMetadata(
    val ticketsBadge: String?,
    val estimatedHeadway: String?,
)
