/*
 * Describes a park linked to a place, read from JSON, with its nested visitor center and place
 * lists.
 */
package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json

import java.io.Serializable

/**
 * fullName, parkCode, visitorCenters and places are var, so they can be set after parsing; the
 * JSON key for visitorCenters is all lowercase.
 */
data class PlaceRelatedParks(
    @field:Json(name = "states") val states: String? = null,
    @field:Json(name = "fullName") var fullName: String? = null,
    @field:Json(name = "url") val url: String? = null,
    @field:Json(name = "parkCode") var parkCode: String? = null,
    @field:Json(name = "designation") val designation: String? = null,
    @field:Json(name = "name") val name: String? = null,
    @field:Json(name = "visitorcenters") var visitorCenters: List<VisitorCenterDataResponse>? = null,
    @field:Json(name = "places") var places: List<PlacesDataResponse>? = null
) : Serializable
