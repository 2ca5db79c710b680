/*
 * Describes one named schedule, with its standard hours nested as a HoursResponse and a list of
 * ParkExceptionsResponse entries.
 */
package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * The two nested fields are var, so they can be replaced after parsing, and every field may be
 * null.
 */
data class ParksOperatingHoursResponse(
    @field:Json(name = "description")
    val description: String? = null,
    @field:Json(name = "name")
    val name: String? = null,
    @field:Json(name = "standardHours")
    var standardHours: HoursResponse? = null,
    @field:Json(name = "exceptions")
    var exceptions: List<ParkExceptionsResponse>? = null
) : Serializable
