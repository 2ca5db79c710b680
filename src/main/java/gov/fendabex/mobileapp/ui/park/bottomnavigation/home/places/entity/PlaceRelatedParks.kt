package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity

import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse

import java.io.Serializable

import com.squareup.moshi.Json as g_2

/**
 * Java serialization covers the nested lists too, so their element types must also be Serializable
 * or writing this fails at runtime. Every field is nullable.
 */
data class PlaceRelatedParks(
	@field:g_2(name = "states")
	val states: String? = null,

	@field:g_2(name = "fullName")
	var fullName: String? = null,

	@field:g_2(name = "url")
	val url: String? = null,

	@field:g_2(name = "parkCode")
	var parkCode: String? = null,

	@field:g_2(name = "designation")
	val designation: String? = null,

	@field:g_2(name = "name")
	val name: String? = null,

	@field:g_2(name = "visitorcenters")
	var visitorCenters: List<VisitorCenterDataResponse>? = null,

	@field:g_2(name = "places")
	var places: List<PlacesDataResponse>?= null,

	): Serializable
