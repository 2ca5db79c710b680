package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json as g_2

import java.io.Serializable

/**
 * amenityId and parkCode carry no g_2 name and default to 0 and null.
 */
data class AmenitiesDataResponse(
    val amenityId: Int = 0,
    @field:g_2(name = "id")
    val id: String? = null,
    @field:g_2(name = "categories")
    val categories: List<String>? = null,
    @field:g_2(name = "name")
    val name: String? = null,
    @field:g_2(name = "parks")
    var parks: List<PlaceRelatedParks>? = null,
    var parkCode: String? = null
) : Serializable
