package gov.fendabex.mobileapp.park.data.response.alert

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * Paging counts stay null when absent, while both flags default to false unless set.
 */
data class AlertsResponse(
    @field:g_2(name = "data") val alerts: List<AlertsDataResponse>? = null,
    @field:g_2(name = "limit") val limit: Int? = null,
    @field:g_2(name = "start") val start: Int? = null,
    @field:g_2(name = "total") val total: Int? = null,
    @field:g_2(name = "isCached") val isCached: Boolean = false,
    @field:g_2(name = "isFirstTime") val isFirstTime: Boolean = false
) : Serializable
