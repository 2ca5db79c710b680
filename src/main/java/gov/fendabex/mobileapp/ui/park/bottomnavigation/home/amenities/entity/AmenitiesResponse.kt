/*
 * Wraps one amenity list with paging fields. The adapter sets amenities and total on a default
 * instance and serializes it with Gson, which writes the property names.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity

import com.squareup.moshi.Json
import gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse
import java.io.Serializable

data class AmenitiesResponse(
    @field:Json(name = "data")
    var amenities: List<AmenitiesDataResponse>? = null,

    @field:Json(name = "limit")
    val limit: String? = null,

    @field:Json(name = "start")
    val start: String? = null,

    @field:Json(name = "total")
    var total: String? = null
) : Serializable
