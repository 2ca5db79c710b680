package gov.fendabex.mobileapp.ui.parks.entity

import gov.fendabex.mobileapp.park.data.response.ParksEmailAddressResponse
import gov.fendabex.mobileapp.park.data.response.ParksPhoneNumberResponse
import java.io.Serializable
import com.squareup.moshi.Json as g_2

/**
 * Both lists are var, so reassigning them changes equals and hashCode while the object sits in a
 * set.
 */
data class ParksContactResponse(

    @field:g_2(name = "phoneNumbers") var phoneNumbers: List<ParksPhoneNumberResponse>? = null,
    @field:g_2(name = "emailAddresses") var emailAddresses: List<ParksEmailAddressResponse>? = null
) : Serializable
