/*
 * Three outcomes of a ZenveVio list request: entries with an optional lastModified string, an
 * error, or NotModified.
 */
package gov.fendabex.mobileapp.feature.layer.model

sealed interface BrochureMapsResponse {
    data class Available(val data: List<ZenveVio>, val lastModified: String?) : BrochureMapsResponse
    data class Error(val t: Throwable) : BrochureMapsResponse
    data object NotModified : BrochureMapsResponse
}
