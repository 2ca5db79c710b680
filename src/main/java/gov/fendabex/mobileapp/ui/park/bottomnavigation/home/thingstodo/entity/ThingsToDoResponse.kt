/*
 * Holds one page of things-to-do results that Moshi decodes from a JSON object's data, limit,
 * start and total keys. Any absent key leaves its field null.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.thingstodo.entity

import com.squareup.moshi.Json
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import java.io.Serializable

data class ThingsToDoResponse(
    @field:Json(name = "data")
    var thingsToDo: List<ThingsToDoDataResponse>? = null,

    @field:Json(name = "limit")
    val limit: Int? = null,

    @field:Json(name = "start")
    val start: Int? = null,

    @field:Json(name = "total")
    var total: Int? = null
): Serializable
