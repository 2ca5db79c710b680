/*
 * Moshi-mapped page of activities where each property reads the JSON key named in its annotation.
 * Each property is nullable with a null default, so an absent key leaves it null.
 */
package gov.fendabex.mobileapp.ui.activities.entity

import com.squareup.moshi.Json
import gov.fendabex.mobileapp.park.data.response.ActivitiesDataResponse

data class ActivitiesResponse(
        @field:Json(name = "data")
    val activities: List<ActivitiesDataResponse>? = null,
        @field:Json(name = "start")
    val start: Int? = null,
        @field:Json(name = "limit")
    val limit: Int? = null,
        @field:Json(name = "total")
    val total: Int? = null,
)
