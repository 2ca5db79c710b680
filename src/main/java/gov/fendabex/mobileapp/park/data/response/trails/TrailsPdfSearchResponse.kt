/*
 * Models the three outcomes of a trail PDF lookup; because the interface is sealed, a when over it
 * needs no else branch.
 */
package gov.fendabex.mobileapp.park.data.response.trails

sealed interface TrailsPdfSearchResponse {
    data class Error(val t: Throwable) : TrailsPdfSearchResponse
    data object NotModified : TrailsPdfSearchResponse
    data class Available(
        val data: TrailsPdfDataResponse,
        val lastModified: String?) : TrailsPdfSearchResponse
}
