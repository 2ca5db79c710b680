package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.thingstodo.entity

import com.squareup.moshi.Json as g_2
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import java.io.Serializable

/**
 * Every field defaults to null, so callers must null-check the list and counts before use.
 */
data class ThingsToDoResponse(
    @field:g_2(name = "data")
    var thingsToDo: List<ThingsToDoDataResponse>? = null,

    @field:g_2(name = "limit")
    val limit: Int? = null,

    @field:g_2(name = "start")
    val start: Int? = null,

    @field:g_2(name = "total")
    var total: Int? = null
): Serializable
