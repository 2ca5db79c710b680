/*
 * Moshi model for one page of topics along with its paging values.
 */
package gov.fendabex.mobileapp.ui.topics.entity

import com.squareup.moshi.Json
import gov.fendabex.mobileapp.park.data.response.TopicsDataResponse

/**
 * Every field defaults to null, so a JSON key that is absent leaves its field null.
 */
data class TopicsResponse(
    @field:Json(name = "data")
    val topics: List<TopicsDataResponse>? = null,
    @field:Json(name = "start")
    val start: Int?=null,
    @field:Json(name = "limit")
    val limit: Int?=null,
    @field:Json(name = "total")
    val  total: Int?=null
)
