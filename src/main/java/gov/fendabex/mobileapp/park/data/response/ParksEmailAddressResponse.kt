/*
 * Pairs an email address with its description text.
 */
package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Both strings default to null when the JSON omits their key.
 */
data class ParksEmailAddressResponse(
    @field:Json(name = "description")
    val description: String? = null,
    @field:Json(name = "emailAddress")
    val emailAddress: String? = null
) : Serializable
