package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json as g_2

import java.io.Serializable

/**
 * The places list comes from "data". Only places and total are reassignable.
 */
data class PlacesResponse(
    @field:g_2(name = "data") var places: List<PlacesDataResponse>? = null,
    @field:g_2(name = "limit") val limit: Int? = null,
    @field:g_2(name = "start") val start: Int? = null,
    @field:g_2(name = "total") var total: Int? = null
) : Serializable
