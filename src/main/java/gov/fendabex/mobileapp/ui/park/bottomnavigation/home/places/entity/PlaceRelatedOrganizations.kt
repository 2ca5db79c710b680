package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity

import java.io.Serializable

import com.squareup.moshi.Json as g_2

/**
 * Serializable, like its siblings; only id is non-null, so url and name may be absent.
 */
data class PlaceRelatedOrganizations(
	@field:g_2(name = "id")
	val id: String = "",

	@field:g_2(name = "url")
	val url: String? = null,

	@field:g_2(name = "name")
	val name: String? = null
) : Serializable
