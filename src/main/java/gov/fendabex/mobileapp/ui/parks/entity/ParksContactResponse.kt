/*
 * Groups phone number and email address lists, each parsed by Moshi into response types from the
 * park.data.response package.
 */
package gov.fendabex.mobileapp.ui.parks.entity

import gov.fendabex.mobileapp.park.data.response.ParksEmailAddressResponse
import gov.fendabex.mobileapp.park.data.response.ParksPhoneNumberResponse
import java.io.Serializable
import com.squareup.moshi.Json

/**
 * Fields are var, so reassigning one changes equals and hashCode.
 */
data class ParksContactResponse(

    @field:Json(name = "phoneNumbers") var phoneNumbers: List<ParksPhoneNumberResponse>? = null,
    @field:Json(name = "emailAddresses") var emailAddresses: List<ParksEmailAddressResponse>? = null
) : Serializable
