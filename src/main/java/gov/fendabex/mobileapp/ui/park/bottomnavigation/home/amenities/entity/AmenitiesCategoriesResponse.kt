package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * limit, start and total are kept as strings. The amenities list may be null.
 */
data class AmenitiesCategoriesResponse(
    @field:g_2(name = "data")
    var amenities: List<AmenitiesCategoriesDataResponse>? = null,

    @field:g_2(name = "limit")
    val limit: String? = null,

    @field:g_2(name = "start")
    val start: String? = null,

    @field:g_2(name = "total")
    var total: String? = null
) : Serializable
