/*
 * Holds one hours string per weekday, read from JSON by Moshi and also nested inside
 * ParkExceptionsResponse.
 */
package gov.fendabex.mobileapp.ui.parks.entity

import java.io.Serializable
import com.squareup.moshi.Json

/**
 * isHoursSame counts null as a value, so all-null hours also report true.
 */
data class HoursResponse (
    @field:Json(name = "sunday") val sunday: String? = null,
    @field:Json(name = "monday") val monday: String? = null,
    @field:Json(name = "tuesday") val tuesday: String? = null,
    @field:Json(name = "wednesday") val wednesday: String? = null,
    @field:Json(name = "thursday") val thursday: String? = null,
    @field:Json(name = "friday") val friday: String? = null,
    @field:Json(name = "saturday") val saturday: String? = null

) : Serializable
