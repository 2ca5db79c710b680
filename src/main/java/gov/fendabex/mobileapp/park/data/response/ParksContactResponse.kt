/*
 * Groups phone number entries and email address entries that are parsed from the same JSON object.
 */
package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Both lists are var and nullable, so they may be null when their key is absent and can be
 * replaced after parsing.
 */
data class ParksContactResponse(
    @field:Json(name = "phoneNumbers")
    var phoneNumbers: List<ParksPhoneNumberResponse>? = null,
    @field:Json(name = "emailAddresses")
    var emailAddresses: List<ParksEmailAddressResponse>? = null
) : Serializable
