/*
 * Holds campsite figures per category, each as a nullable String that defaults to null; no value
 * is parsed as a number here.
 */
package gov.fendabex.mobileapp.park.data.response.campground

import com.squareup.moshi.Json

import java.io.Serializable

data class CampSites(
    @field:Json(name = "other")
    val other: String? = null,
    @field:Json(name = "group")
    val group: String? = null,
    @field:Json(name = "horse")
    val horse: String? = null,
    @field:Json(name = "totalSites")
    val totalSites: String? = null,
    @field:Json(name = "tentOnly")
    val tentOnly: String? = null,
    @field:Json(name = "electricalHookups")
    val electricalHookups: String? = null,
    @field:Json(name = "rvOnly")
    val rvOnly: String? = null,
    @field:Json(name = "walkBoatTo")
    val walkBoatTo: String? = null,
) : Serializable
