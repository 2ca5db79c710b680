package gov.fendabex.mobileapp.park.data.response.campground

import com.squareup.moshi.Json as g_2

import java.io.Serializable

/**
 * Counts are nullable Strings that default to null, so absent fields still construct; convert them
 * before doing arithmetic.
 */
data class CampSites(
    @field:g_2(name = "other")
    val other: String? = null,
    @field:g_2(name = "group")
    val group: String? = null,
    @field:g_2(name = "horse")
    val horse: String? = null,
    @field:g_2(name = "totalSites")
    val totalSites: String? = null,
    @field:g_2(name = "tentOnly")
    val tentOnly: String? = null,
    @field:g_2(name = "electricalHookups")
    val electricalHookups: String? = null,
    @field:g_2(name = "rvOnly")
    val rvOnly: String? = null,
    @field:g_2(name = "walkBoatTo")
    val walkBoatTo: String? = null,
) : Serializable
