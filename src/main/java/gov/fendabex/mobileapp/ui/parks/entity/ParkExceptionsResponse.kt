/*
 * Holds a named span with start and end date strings and a nested HoursResponse, all parsed from
 * JSON by Moshi and nullable.
 */
package gov.fendabex.mobileapp.ui.parks.entity

import java.io.Serializable
import com.squareup.moshi.Json

data class ParkExceptionsResponse(

    @field:Json(name = "startDate") val startDate: String? = null,
    @field:Json(name = "name") val name: String? = null,
    @field:Json(name = "endDate") val endDate: String? = null,
    @field:Json(name = "exceptionHours") val exceptionHours: HoursResponse? = null

) : Serializable
