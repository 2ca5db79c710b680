package gov.fendabex.mobileapp.park.data.response.entity

import com.squareup.moshi.Json as g_2
import java.io.Serializable

data class EventsDataTimesResponse(
    @field:g_2(name = "timestart") val timeStart: String?,
    @field:g_2(name = "timeend") val timeend: String?,
    @field:g_2(name = "sunsetend") val sunsetend: String?,
    @field:g_2(name = "sunrisestart") val sunrisestart: String?
) : Serializable {

    /**
     * All four fields are nullable, so this no-argument form leaves each one null.
     */
    constructor() : this(null, null, null, null)
}
