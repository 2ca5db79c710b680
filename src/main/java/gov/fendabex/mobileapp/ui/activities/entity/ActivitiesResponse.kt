package gov.fendabex.mobileapp.ui.activities.entity

import com.squareup.moshi.Json as g_2
import gov.fendabex.mobileapp.park.data.response.ActivitiesDataResponse

/**
 * Every field is nullable with a null default, so callers must handle any of them being absent.
 */
data class ActivitiesResponse(
        @field:g_2(name = "data")
    val activities: List<ActivitiesDataResponse>? = null,
        @field:g_2(name = "start")
    val start: Int? = null,
        @field:g_2(name = "limit")
    val limit: Int? = null,
        @field:g_2(name = "total")
    val total: Int? = null,
)
