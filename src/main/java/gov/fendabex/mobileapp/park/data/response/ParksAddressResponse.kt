package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * Every field defaults to null, so any address part, including line1, may be absent.
 */
data class ParksAddressResponse(
    @field:g_2(name = "postalCode")
    val postalCode: String? = null,
    @field:g_2(name = "city")
    val city: String? = null,
    @field:g_2(name = "stateCode")
    val stateCode: String? = null,
    @field:g_2(name = "type")
    val type: String? = null,
    @field:g_2(name = "line1")
    val line1: String? = null,
    @field:g_2(name = "line2")
    val line2: String? = null,
    @field:g_2(name = "line3")
    val line3: String? = null
) : Serializable
