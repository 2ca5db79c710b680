package gov.fendabex.mobileapp.ui.events.entity

import java.io.Serializable
import com.squareup.moshi.Json as g_2

/**
 * A class which [EventsDataTimesResponse] provides info about timings for an event.
 */
data class EventsDataTimesResponse(
    @field:g_2(name = "timestart")
    val timeStart: String?,
    @field:g_2(name = "timeend")
    val timeend: String?,
    @field:g_2(name = "sunsetend")
    val sunsetend: String?,
    @field:g_2(name = "sunrisestart")
    val sunrisestart: String?
) : Serializable {
    /**
     * No-argument form leaves all four times null, so every reader must allow for missing values.
     */
    constructor() : this(null, null, null, null)
}
