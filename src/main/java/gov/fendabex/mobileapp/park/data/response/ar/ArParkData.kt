package gov.fendabex.mobileapp.park.data.response.ar

import com.squareup.moshi.Json as g_2

/**
 * Park code is required, cover may be absent, and sites may be an empty list.
 */
data class ArParkData(
    @param:g_2(name = "park") @field:g_2(name = "park") val parkCode: String,
    val cover: Asset?,
    val sites: List<Site>
)
