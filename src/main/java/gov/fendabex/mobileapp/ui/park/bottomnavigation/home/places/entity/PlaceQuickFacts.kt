/*
 * Carries one quick fact for a place, read from JSON by Moshi.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity

import java.io.Serializable

import com.squareup.moshi.Json

/**
 * Constructor defaults give an empty id and a null value and name.
 */
data class PlaceQuickFacts(
	@field:Json(name = "id")
    val id: String = "",

	@field:Json(name = "value")
	val value: String? = null,

	@field:Json(name = "name")
	val name: String? = null
) : Serializable
