package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.wheretostay.entity

import com.squareup.moshi.Json as g_2
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import java.io.Serializable

/**
 * All fields default to null, so a response missing any key still deserializes.
 */
data class CampgroundsResponse(
    @field:g_2(name = "data") var campgrounds: List<CampgroundsDataResponse>? = null,
    @field:g_2(name = "limit") val limit: Int? = null,
    @field:g_2(name = "start") val start: Int? = null,
    @field:g_2(name = "total") var total: Int? = null
) : Serializable
