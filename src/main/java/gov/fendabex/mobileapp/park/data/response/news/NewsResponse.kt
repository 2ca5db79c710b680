package gov.fendabex.mobileapp.park.data.response.news

import com.squareup.moshi.Json as g_2

data class NewsResponse(

    @field:g_2(name = "data")
    val news: List<NewsDataResponse>?,

    @field:g_2(name = "limit")
    val limit: Int?,

    @field:g_2(name = "start")
    val start: Int?,

    @field:g_2(name ="total")
    val total: Int?,

    @field:g_2(name = "isCached")
    val isCached: Boolean = false,

    @field:g_2(name = "isFirstTime")
    val isFirstTime: Boolean = false

) {
    /**
     * Empty response: no news and no paging numbers; both flags false, as in the defaults.
     */
    constructor() : this(null, null, null, null, false, false)
}
