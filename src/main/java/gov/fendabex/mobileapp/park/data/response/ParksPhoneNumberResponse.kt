package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * All fields default to null; extension and type may be absent independently.
 */
data class ParksPhoneNumberResponse(
    @field:g_2(name = "phoneNumber")
    val phoneNumber: String? = null,
    @field:g_2(name = "description")
    val description: String? = null,
    @field:g_2(name = "extension")
    val extension: String? = null,
    @field:g_2(name = "type")
    val type: String? = null
) : Serializable
