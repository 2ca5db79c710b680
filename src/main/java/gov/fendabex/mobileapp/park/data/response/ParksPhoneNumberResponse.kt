/*
 * Holds one phone number entry with an optional extension and type.
 */
package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * It implements Serializable because ParksContactResponse holds a list of these, and Java
 * serialization of that contact object also needs these elements to be Serializable.
 */
data class ParksPhoneNumberResponse(
    @field:Json(name = "phoneNumber")
    val phoneNumber: String? = null,
    @field:Json(name = "description")
    val description: String? = null,
    @field:Json(name = "extension")
    val extension: String? = null,
    @field:Json(name = "type")
    val type: String? = null
) : Serializable
