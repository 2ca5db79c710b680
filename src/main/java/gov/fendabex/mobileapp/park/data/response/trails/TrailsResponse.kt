package gov.fendabex.mobileapp.park.data.response.trails

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so callers must handle absence.
 */
data class TrailsResponse (
    @field:g_2(name = "data")
    val trails: List<TrailDataResponse>? = null,

    @field:g_2(name = "limit")
    val limit: Int? = null,

    @field:g_2(name = "start")
    val start: Int? = null,

    @field:g_2(name = "total")
    val total: Int? = null
) : Serializable
