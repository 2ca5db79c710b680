/*
 * Describes a park linked to a place, decoded by Moshi, with nested lists of visitor-center and
 * place responses.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity

import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse

import java.io.Serializable

import com.squareup.moshi.Json

/**
 * fullName, parkCode and both lists are var, so they can be reassigned after decoding;
 * visitorCenters reads the all-lowercase JSON key visitorcenters.
 */
data class PlaceRelatedParks(
	@field:Json(name = "states")
	val states: String? = null,

	@field:Json(name = "fullName")
	var fullName: String? = null,

	@field:Json(name = "url")
	val url: String? = null,

	@field:Json(name = "parkCode")
	var parkCode: String? = null,

	@field:Json(name = "designation")
	val designation: String? = null,

	@field:Json(name = "name")
	val name: String? = null,

	@field:Json(name = "visitorcenters")
	var visitorCenters: List<VisitorCenterDataResponse>? = null,

	@field:Json(name = "places")
	var places: List<PlacesDataResponse>?= null,

	): Serializable
