package gov.fendabex.mobileapp.ui.parks.entity

import java.io.Serializable
import com.squareup.moshi.Json as g_2

/**
 * Every field is optional, and the constructor order puts postalCode first, so positional
 * arguments do not follow the address order.
 */
data class ParksAddressResponse(
    @field:g_2(name = "postalCode") val postalCode: String? = null,
    @field:g_2(name = "city") val city: String? = null,
    @field:g_2(name = "stateCode") val stateCode: String? = null,
    @field:g_2(name = "type") val type: String? = null,
    @field:g_2(name = "line1") val line1: String? = null,
    @field:g_2(name = "line2") val line2: String? = null,
    @field:g_2(name = "line3") val line3: String? = null
) : Serializable
