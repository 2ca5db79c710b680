package gov.fendabex.mobileapp.ui.events.entity

import com.squareup.moshi.Json

/**
 * A class which [EventsResponse] data holder class that represents an event response.
 */
data class EventsResponse(
    @field:Json(name = "data")
    var events: List<EventsDataResponse>?,
    @field:Json(name = "pagesize")
    val pagesize: Int?,
    @field:Json(name = "pagenumber")
    val pagenumber: Int?,
    @field:Json(name = "total")
    val total: Int?,
    @field:Json(name = "isCached")
    val isCached: Boolean = false,
    @field:Json(name = "isFirstTime")
    val isFirstTime: Boolean = false
) {
    /**
     * No-argument form leaves events and paging fields null and both flags false, matching the
     * primary constructor's defaults.
     */
    constructor() : this(null, null, null, null, false, false)
}
