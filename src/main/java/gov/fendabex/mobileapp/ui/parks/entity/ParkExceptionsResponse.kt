package gov.fendabex.mobileapp.ui.parks.entity

import java.io.Serializable
import com.squareup.moshi.Json as g_2

/**
 * Dates stay raw strings here, and the nested HoursResponse is itself Serializable, as
 * serialization requires.
 */
data class ParkExceptionsResponse(

    @field:g_2(name = "startDate") val startDate: String? = null,
    @field:g_2(name = "name") val name: String? = null,
    @field:g_2(name = "endDate") val endDate: String? = null,
    @field:g_2(name = "exceptionHours") val exceptionHours: HoursResponse? = null

) : Serializable
