package gov.fendabex.mobileapp.data.response.safetynotifications

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * The outer and nested classes both implement Serializable, and both must keep it for the list to
 * serialize.
 */
data class ParkSafetyNotificationsResponse(
    @field:g_2(name = "list")
    val list: List<ParkSafetyNotificationDataResponse>?,
) : Serializable {
    /**
     * Start and end dates stay raw strings, and coordinates and radius are nullable, so a
     * notification may have no usable area.
     */
    data class ParkSafetyNotificationDataResponse(
        @field:g_2(name = "parkCode")
        val parkCode: String?,
        @field:g_2(name = "locationName")
        val locationName: String?,
        @field:g_2(name = "latitude")
        val latitude: Double?,
        @field:g_2(name = "longitude")
        val longitude: Double?,
        @field:g_2(name = "radius")
        val radius: Double?,
        @field:g_2(name = "title")
        val title: String?,
        @field:g_2(name = "description")
        val description: String?,
        @field:g_2(name = "startDate")
        val startDate: String?,
        @field:g_2(name = "endDate")
        val endDate: String?,
        @field:g_2(name = "showCount")
        val showCount : Int?,
        @field:g_2(name = "confirmed")
        val confirmed: Boolean?,
        @field:g_2(name = "draft")
        val draft: Boolean?,
    ): Serializable
}
