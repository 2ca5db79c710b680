package gov.fendabex.mobileapp.ui.parks.entity

import com.squareup.moshi.Json as g_2

import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse

import java.io.Serializable

/**
 * A paged response holding a list of parks.
 */
data class ParksResponse(

    @field:g_2(name = "data") var parks: List<ParksDataResponse>? = null,
    @field:g_2(name = "limit") var limit: Int? = null,
    @field:g_2(name = "start") var start: Int? = null,
    @field:g_2(name = "total") var total: Int? = null
) : Serializable
