package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * Both fields default to null; either may be absent independently.
 */
data class ParksEmailAddressResponse(
    @field:g_2(name = "description")
    val description: String? = null,
    @field:g_2(name = "emailAddress")
    val emailAddress: String? = null
) : Serializable
