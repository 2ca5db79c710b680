package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity

import java.io.Serializable

import com.squareup.moshi.Json as g_2

/**
 * Implements Serializable, so every field must stay serializable; id defaults to empty, never
 * null.
 */
data class PlaceQuickFacts(
	@field:g_2(name = "id")
    val id: String = "",

	@field:g_2(name = "value")
	val value: String? = null,

	@field:g_2(name = "name")
	val name: String? = null
) : Serializable
