package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json

import java.io.Serializable

/**
 * amenityId and parkCode carry no Json name and default to 0 and null.
 */
data class AmenitiesDataResponse(
    val amenityId: Int = 0,
    @field:Json(name = "id")
    val id: String? = null,
    @field:Json(name = "categories")
    val categories: List<String>? = null,
    @field:Json(name = "name")
    val name: String? = null,
    @field:Json(name = "parks")
    var parks: List<PlaceRelatedParks>? = null,
    var parkCode: String? = null
) : Serializable
