package gov.fendabex.mobileapp.ui.events.entity

import java.io.Serializable
import com.squareup.moshi.Json

/**
 * A class which [EventsDataTimesResponse] provides info about timings for an event.
 */
data class EventsDataTimesResponse(
    @field:Json(name = "timestart")
    val timeStart: String?,
    @field:Json(name = "timeend")
    val timeend: String?,
    @field:Json(name = "sunsetend")
    val sunsetend: String?,
    @field:Json(name = "sunrisestart")
    val sunrisestart: String?
) : Serializable {
    /**
     * No-argument form leaves all four times null, so every reader must allow for missing values.
     */
    constructor() : this(null, null, null, null)
}
