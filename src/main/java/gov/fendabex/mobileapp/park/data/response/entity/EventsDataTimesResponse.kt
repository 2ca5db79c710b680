/*
 * Four nullable time strings, each read from its own lower-case JSON key, in a Serializable
 * entity.
 */
package gov.fendabex.mobileapp.park.data.response.entity

import com.squareup.moshi.Json
import java.io.Serializable

data class EventsDataTimesResponse(
    @field:Json(name = "timestart") val timeStart: String?,
    @field:Json(name = "timeend") val timeend: String?,
    @field:Json(name = "sunsetend") val sunsetend: String?,
    @field:Json(name = "sunrisestart") val sunrisestart: String?
) : Serializable {

    /**
     * No-argument constructor leaves all four times null.
     */
    constructor() : this(null, null, null, null)
}
