package gov.fendabex.mobileapp.ui.parks.entity

import com.squareup.moshi.Json

import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse

import java.io.Serializable

/**
 * A paged response holding a list of parks.
 */
data class ParksResponse(

    @field:Json(name = "data") var parks: List<ParksDataResponse>? = null,
    @field:Json(name = "limit") var limit: Int? = null,
    @field:Json(name = "start") var start: Int? = null,
    @field:Json(name = "total") var total: Int? = null
) : Serializable
