package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json as g_2

import java.io.Serializable

/**
 * Every field is nullable. fullName, parkCode, visitorCenters and places are var, so they can be
 * replaced after construction.
 */
data class PlaceRelatedParks(
    @field:g_2(name = "states") val states: String? = null,
    @field:g_2(name = "fullName") var fullName: String? = null,
    @field:g_2(name = "url") val url: String? = null,
    @field:g_2(name = "parkCode") var parkCode: String? = null,
    @field:g_2(name = "designation") val designation: String? = null,
    @field:g_2(name = "name") val name: String? = null,
    @field:g_2(name = "visitorcenters") var visitorCenters: List<VisitorCenterDataResponse>? = null,
    @field:g_2(name = "places") var places: List<PlacesDataResponse>? = null
) : Serializable
