package gov.fendabex.mobileapp.ui.events.entity

import com.squareup.moshi.Json as g_2

/**
 * A class which [EventsResponse] data holder class that represents an event response.
 */
data class EventsResponse(
    @field:g_2(name = "data")
    var events: List<EventsDataResponse>?,
    @field:g_2(name = "pagesize")
    val pagesize: Int?,
    @field:g_2(name = "pagenumber")
    val pagenumber: Int?,
    @field:g_2(name = "total")
    val total: Int?,
    @field:g_2(name = "isCached")
    val isCached: Boolean = false,
    @field:g_2(name = "isFirstTime")
    val isFirstTime: Boolean = false
) {
    /**
     * No-argument form leaves events and paging fields null and both flags false, matching the
     * primary constructor's defaults.
     */
    constructor() : this(null, null, null, null, false, false)
}
