package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.PlaceRelatedParks

import java.io.Serializable

import com.squareup.moshi.Json

/**
 * amenityId and parkCode lack the Json annotation the other fields carry; parks and parkCode can be
 * reassigned after construction.
 */
data class AmenitiesDataResponse(
    val amenityId : Int = 0,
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
