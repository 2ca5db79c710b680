/*
 * Lists every outcome of loading AR data as sealed cases, so a when over them can be exhaustive.
 */
package gov.fendabex.mobileapp.park.data.response.ar

sealed interface ArResponse {

    /**
     * Only this case carries park data, with a lastModified value that may be null.
     */
    data class Available(
        val data: List<ArParkData>,
        val lastModified: String?
    ): ArResponse

    object Empty: ArResponse
    object Error: ArResponse
    object NotModified: ArResponse
}
