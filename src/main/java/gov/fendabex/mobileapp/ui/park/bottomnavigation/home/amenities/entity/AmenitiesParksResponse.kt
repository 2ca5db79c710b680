/*
 * Wraps amenity results where data is a list of lists, so each inner list, which may be null, is
 * its own group. The paging fields are strings.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity

import com.squareup.moshi.Json
import gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse
import java.io.Serializable

data class AmenitiesParksResponse(
    @field:Json(name = "data")
    val amenities: List<List<AmenitiesDataResponse>?>? = null,

    @field:Json(name = "limit")
    val limit: String? = null,

    @field:Json(name = "start")
    val start: String? = null,

    @field:Json(name = "total")
    val total: String? = null
) : Serializable
