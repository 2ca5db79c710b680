/*
 * Wraps a page of amenity categories. Moshi maps the JSON key data to amenities, and limit, start
 * and total are read as strings, not numbers.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity

import com.squareup.moshi.Json
import java.io.Serializable

data class AmenitiesCategoriesResponse(
    @field:Json(name = "data")
    var amenities: List<AmenitiesCategoriesDataResponse>? = null,

    @field:Json(name = "limit")
    val limit: String? = null,

    @field:Json(name = "start")
    val start: String? = null,

    @field:Json(name = "total")
    var total: String? = null
) : Serializable
