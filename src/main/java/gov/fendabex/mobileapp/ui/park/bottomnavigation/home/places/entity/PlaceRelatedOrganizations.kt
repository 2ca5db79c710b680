/*
 * Carries one organization related to a place, read from JSON by Moshi.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity

import java.io.Serializable

import com.squareup.moshi.Json

/**
 * Only id is non-null, and it defaults to an empty string.
 */
data class PlaceRelatedOrganizations(
	@field:Json(name = "id")
	val id: String = "",

	@field:Json(name = "url")
	val url: String? = null,

	@field:Json(name = "name")
	val name: String? = null
) : Serializable
