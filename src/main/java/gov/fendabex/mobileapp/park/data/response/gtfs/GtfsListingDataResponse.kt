/*
 * Outcome of fetching a GTFS listing: the body with its `lastModified` value, a not-modified
 * signal carrying no data, or the thrown error.
 */
package gov.fendabex.mobileapp.park.data.response.gtfs

import java.io.Serializable

sealed interface GtfsListingDataResponse {
    data class Available(val data: String, val lastModified: String?) : GtfsListingDataResponse, Serializable
    data object NotModified : GtfsListingDataResponse
    data class Error(val throwable: Throwable) : GtfsListingDataResponse
}
