package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * standardHours and exceptions are var; reassigning them alters equals and hashCode results.
 */
data class ParksOperatingHoursResponse(
    @field:g_2(name = "description")
    val description: String? = null,
    @field:g_2(name = "name")
    val name: String? = null,
    @field:g_2(name = "standardHours")
    var standardHours: HoursResponse? = null,
    @field:g_2(name = "exceptions")
    var exceptions: List<ParkExceptionsResponse>? = null
) : Serializable
