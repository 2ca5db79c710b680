/*
 * Holds one address parsed by Moshi, with up to three street lines plus city, state code, postal
 * code and a type string.
 */
package gov.fendabex.mobileapp.ui.parks.entity

import java.io.Serializable
import com.squareup.moshi.Json

/**
 * Every field is nullable and defaults to null.
 */
data class ParksAddressResponse(
    @field:Json(name = "postalCode") val postalCode: String? = null,
    @field:Json(name = "city") val city: String? = null,
    @field:Json(name = "stateCode") val stateCode: String? = null,
    @field:Json(name = "type") val type: String? = null,
    @field:Json(name = "line1") val line1: String? = null,
    @field:Json(name = "line2") val line2: String? = null,
    @field:Json(name = "line3") val line3: String? = null
) : Serializable
