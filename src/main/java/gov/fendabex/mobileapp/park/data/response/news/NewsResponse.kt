/*
 * Models one page of news: the item list under "data", the paging numbers limit, start and total,
 * and two flags that default to false.
 */
package gov.fendabex.mobileapp.park.data.response.news

import com.squareup.moshi.Json

data class NewsResponse(

    @field:Json(name = "data")
    val news: List<NewsDataResponse>?,

    @field:Json(name = "limit")
    val limit: Int?,

    @field:Json(name = "start")
    val start: Int?,

    @field:Json(name ="total")
    val total: Int?,

    @field:Json(name = "isCached")
    val isCached: Boolean = false,

    @field:Json(name = "isFirstTime")
    val isFirstTime: Boolean = false

) {
    /**
     * Builds an empty page with no items, no paging numbers and both flags false.
     */
    constructor() : this(null, null, null, null, false, false)
}
