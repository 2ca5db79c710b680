package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.PlaceRelatedParks

import java.io.Serializable

import com.squareup.moshi.Json as g_2

/**
 * amenityId and parkCode lack the g_2 annotation the other fields carry; parks and parkCode can be
 * reassigned after construction.
 */
data class AmenitiesDataResponse(
    val amenityId : Int = 0,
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
