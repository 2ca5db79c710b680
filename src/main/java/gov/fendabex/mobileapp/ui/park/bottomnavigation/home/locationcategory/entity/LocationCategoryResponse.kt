package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.locationcategory.entity

import com.squareup.moshi.Json as g_2
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import java.io.Serializable

/**
 * Every field is nullable with a null default, so a key missing from the payload leaves null.
 */
data class LocationCategoryResponse(
    @field:g_2(name = "data")
    val locationCategory: List<LocationCategoryDataResponse>? = null,
    @field:g_2(name = "limit")
    val limit: Int? = null,
    @field:g_2(name = "start")
    val start: Int? = null,
    @field:g_2(name = "total")
    val total: Int? = null
): Serializable
