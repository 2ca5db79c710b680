package gov.fendabex.mobileapp.ui.parks.entity

import java.io.Serializable
import com.squareup.moshi.Json as g_2

/**
 * Parameters run Sunday to Saturday, so positional construction and component1() begin with
 * sunday, not monday.
 */
data class HoursResponse (
    @field:g_2(name = "sunday") val sunday: String? = null,
    @field:g_2(name = "monday") val monday: String? = null,
    @field:g_2(name = "tuesday") val tuesday: String? = null,
    @field:g_2(name = "wednesday") val wednesday: String? = null,
    @field:g_2(name = "thursday") val thursday: String? = null,
    @field:g_2(name = "friday") val friday: String? = null,
    @field:g_2(name = "saturday") val saturday: String? = null

) : Serializable
