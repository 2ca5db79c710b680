/*
 * Four request outcomes; only Available carries park data plus an optional lastModified string.
 */
package gov.fendabex.mobileapp.data.response.ar

sealed interface ArResponse {
    object Empty : ArResponse
    data class Available(
        val data: List<ArParkData>,
        val lastModified: String?,
    ) : ArResponse
    object NotModified : ArResponse
    object Error : ArResponse
}
