package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * Lists are var: reassigning one changes this object's equals and hashCode.
 */
data class ParksContactResponse(
    @field:g_2(name = "phoneNumbers")
    var phoneNumbers: List<ParksPhoneNumberResponse>? = null,
    @field:g_2(name = "emailAddresses")
    var emailAddresses: List<ParksEmailAddressResponse>? = null
) : Serializable
