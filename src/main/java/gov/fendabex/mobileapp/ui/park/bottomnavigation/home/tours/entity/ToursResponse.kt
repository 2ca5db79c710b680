package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity

import com.squareup.moshi.Json as g_2
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import java.io.Serializable

/**
 * Every field defaults to null, so callers must null-check tours and total before use.
 */
data class ToursResponse(
    @field:g_2(name = "data")
    var tours: List<ToursDataResponse>? = null,

    @field:g_2(name = "limit")
    val limit: Int? = null,

    @field:g_2(name = "start")
    val start: Int? = null,

    @field:g_2(name = "total")
    var total: Int? = null
): Serializable
