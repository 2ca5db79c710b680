/*
 * Models a list of park safety notifications read with Moshi; the annotations put each JSON name
 * on the backing field, and both classes implement Serializable for Java serialization.
 */
package gov.fendabex.mobileapp.data.response.safetynotifications

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * A null list means the key was absent or null in the JSON.
 */
data class ParkSafetyNotificationsResponse(
    @field:Json(name = "list")
    val list: List<ParkSafetyNotificationDataResponse>?,
) : Serializable {
    /**
     * One notification with all fields nullable; dates stay raw strings, and this class must stay
     * Serializable or serializing the outer list throws.
     */
    data class ParkSafetyNotificationDataResponse(
        @field:Json(name = "parkCode")
        val parkCode: String?,
        @field:Json(name = "locationName")
        val locationName: String?,
        @field:Json(name = "latitude")
        val latitude: Double?,
        @field:Json(name = "longitude")
        val longitude: Double?,
        @field:Json(name = "radius")
        val radius: Double?,
        @field:Json(name = "title")
        val title: String?,
        @field:Json(name = "description")
        val description: String?,
        @field:Json(name = "startDate")
        val startDate: String?,
        @field:Json(name = "endDate")
        val endDate: String?,
        @field:Json(name = "showCount")
        val showCount : Int?,
        @field:Json(name = "confirmed")
        val confirmed: Boolean?,
        @field:Json(name = "draft")
        val draft: Boolean?,
    ): Serializable
}
