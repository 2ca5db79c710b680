package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json as g_2

import java.io.Serializable

/**
 * Only id is non-null and defaults to an empty string.
 */
data class PlaceQuickFacts(
    @field:g_2(name = "id") val id: String = "",
    @field:g_2(name = "value") val value: String? = null,
    @field:g_2(name = "name") val name: String? = null
) : Serializable
