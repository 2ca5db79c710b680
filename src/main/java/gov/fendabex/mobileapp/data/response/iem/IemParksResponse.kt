/*
 * Outcomes of fetching the park list; Available carries per-park links and an optional
 * lastModified stamp.
 */
package gov.fendabex.mobileapp.data.response.iem

sealed interface IemParksResponse {
    object Error : IemParksResponse
    object Empty : IemParksResponse
    object NotModified : IemParksResponse
    data class Available(
        val data: List<IemBrinoVo>,
        val lastModified: String?
    ) : IemParksResponse
}
