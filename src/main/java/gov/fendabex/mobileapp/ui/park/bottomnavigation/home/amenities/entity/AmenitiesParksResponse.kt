package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity

import com.squareup.moshi.Json as g_2
import gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse
import java.io.Serializable

/**
 * Each entry in amenities is itself a nullable list, so both levels need null checks.
 */
data class AmenitiesParksResponse(
    @field:g_2(name = "data")
    val amenities: List<List<AmenitiesDataResponse>?>? = null,

    @field:g_2(name = "limit")
    val limit: String? = null,

    @field:g_2(name = "start")
    val start: String? = null,

    @field:g_2(name = "total")
    val total: String? = null
) : Serializable
