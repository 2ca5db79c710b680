/*
 * Describes one page of event results: the event list, page size and number, total count, and two
 * flags.
 */
package gov.fendabex.mobileapp.park.data.response.entity

import com.squareup.moshi.Json

data class EventsResponse(
    @field:Json(name = "data") var events: List<EventsDataResponse>?,
    @field:Json(name = "pagesize") val pagesize: Int?,
    @field:Json(name = "pagenumber") val pagenumber: Int?,
    @field:Json(name = "total") val total: Int?,
    /** `true` when the result was served from cache. */
    @field:Json(name = "isCached") val isCached: Boolean = false,
    @field:Json(name = "isFirstTime") val isFirstTime: Boolean = false
) {

    /**
     * No-argument constructor gives null events and paging fields, and false for both flags, the
     * same defaults the primary constructor uses.
     */
    constructor() : this(null, null, null, null, false, false)
}
