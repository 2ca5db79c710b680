/*
 * Holds one page of tour results that Moshi decodes from a JSON object's data, limit, start and
 * total keys. Any absent key leaves its field null.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity

import com.squareup.moshi.Json
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import java.io.Serializable

data class ToursResponse(
    @field:Json(name = "data")
    var tours: List<ToursDataResponse>? = null,

    @field:Json(name = "limit")
    val limit: Int? = null,

    @field:Json(name = "start")
    val start: Int? = null,

    @field:Json(name = "total")
    var total: Int? = null
): Serializable
