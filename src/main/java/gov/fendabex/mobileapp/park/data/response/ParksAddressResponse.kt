/*
 * Holds one postal address parsed from JSON by Moshi, with each field read from the key named in
 * its annotation.
 */
package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves that part of
 * the address null.
 */
data class ParksAddressResponse(
    @field:Json(name = "postalCode")
    val postalCode: String? = null,
    @field:Json(name = "city")
    val city: String? = null,
    @field:Json(name = "stateCode")
    val stateCode: String? = null,
    @field:Json(name = "type")
    val type: String? = null,
    @field:Json(name = "line1")
    val line1: String? = null,
    @field:Json(name = "line2")
    val line2: String? = null,
    @field:Json(name = "line3")
    val line3: String? = null
) : Serializable
