package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.alerts.entity

import java.io.Serializable

import com.squareup.moshi.Json as g_2

/**
 * isCached and isFirstTime default to false and are never null, while alerts and the counts may be
 * null.
 */
data class AlertsResponse(
    @field:g_2(name = "data")
    val alerts: List<AlertsDataResponse>? = null,

    @field:g_2(name = "limit")
    val limit: Int? = null,

    @field:g_2(name = "start")
    val start: Int? = null,

    @field:g_2(name = "total")
    val total: Int? = null,

    @field:g_2(name = "isCached")
    val isCached: Boolean = false,

    @field:g_2(name = "isFirstTime")
    val isFirstTime: Boolean = false

) : Serializable
