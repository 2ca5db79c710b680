/*
 * Holds one page of news items from Moshi, with limit, start and total paging numbers and cached
 * and first-time flags that default to false.
 */
package gov.fendabex.mobileapp.ui.news.entity

import com.squareup.moshi.Json

data class NewsResponse(
    @field:Json(name = "data")
    val news: List<NewsDataResponse>?,
    @field:Json(name = "limit")
    val limit: Int?,
    @field:Json(name = "start")
    val start: Int?,
    @field:Json(name = "total")
    val total: Int?,
    @field:Json(name = "isCached")
    val isCached: Boolean = false,
    @field:Json(name = "isFirstTime")
    val isFirstTime: Boolean = false
) {
    /**
     * Builds an empty response with a null list, null numbers and both flags false.
     */
    constructor() : this(null, null, null, null, false, false)
}
