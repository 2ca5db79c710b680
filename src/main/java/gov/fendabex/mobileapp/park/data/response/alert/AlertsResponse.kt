/*
 * Wraps one page of alerts with its paging counts; the JSON key "data" fills the alerts list.
 */
package gov.fendabex.mobileapp.park.data.response.alert

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Every parameter has a default, so it can be built empty: the list and counts become null and
 * both flags false.
 */
data class AlertsResponse(
    @field:Json(name = "data") val alerts: List<AlertsDataResponse>? = null,
    @field:Json(name = "limit") val limit: Int? = null,
    @field:Json(name = "start") val start: Int? = null,
    @field:Json(name = "total") val total: Int? = null,
    @field:Json(name = "isCached") val isCached: Boolean = false,
    @field:Json(name = "isFirstTime") val isFirstTime: Boolean = false
) : Serializable
