/*
 * Holds one paged JSON reply: the "data" array is bound to trails, beside limit, start and total,
 * each nullable and null when absent.
 */
package gov.fendabex.mobileapp.park.data.response.trails

import com.squareup.moshi.Json
import java.io.Serializable

data class TrailsResponse (
    @field:Json(name = "data")
    val trails: List<TrailDataResponse>? = null,

    @field:Json(name = "limit")
    val limit: Int? = null,

    @field:Json(name = "start")
    val start: Int? = null,

    @field:Json(name = "total")
    val total: Int? = null
) : Serializable
