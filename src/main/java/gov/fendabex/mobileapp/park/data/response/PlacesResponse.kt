/*
 * Holds one page of place results: the list under the JSON key data, plus the limit, start and
 * total counts.
 */
package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json

import java.io.Serializable

data class PlacesResponse(
    @field:Json(name = "data") var places: List<PlacesDataResponse>? = null,
    @field:Json(name = "limit") val limit: Int? = null,
    @field:Json(name = "start") val start: Int? = null,
    @field:Json(name = "total") var total: Int? = null
) : Serializable
