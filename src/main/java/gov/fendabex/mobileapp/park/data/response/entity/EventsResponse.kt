package gov.fendabex.mobileapp.park.data.response.entity

import com.squareup.moshi.Json as g_2

data class EventsResponse(
    @field:g_2(name = "data") var events: List<EventsDataResponse>?,
    @field:g_2(name = "pagesize") val pagesize: Int?,
    @field:g_2(name = "pagenumber") val pagenumber: Int?,
    @field:g_2(name = "total") val total: Int?,
    /** `true` when the result was served from cache. */
    @field:g_2(name = "isCached") val isCached: Boolean = false,
    @field:g_2(name = "isFirstTime") val isFirstTime: Boolean = false
) {

    /**
     * No-argument form: list and paging fields null, both cache flags false, the same as the
     * declared defaults.
     */
    constructor() : this(null, null, null, null, false, false)
}
