/*
 * Holds one named exception to a park's regular hours, with dates as raw strings. Moshi's Json
 * annotation maps each field, and all fields default to null.
 */
package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json as SerializedName
import java.io.Serializable

data class ParkExceptionsResponse (
    @field:SerializedName(name = "startDate")
    val startDate: String? = null,
    @field:SerializedName(name = "name")
    val name: String? = null,
    @field:SerializedName(name = "endDate")
    val endDate: String? = null,
    @field:SerializedName(name = "exceptionHours")
    val exceptionHours: HoursResponse? = null
) : Serializable
