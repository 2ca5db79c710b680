/*
 * Wraps a page of alerts read by Moshi: the "data" array becomes alerts, next to the paging
 * numbers limit, start and total.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.alerts.entity

import java.io.Serializable

import com.squareup.moshi.Json

/**
 * Every field has a default, so construction needs no arguments; isCached and isFirstTime start
 * false.
 */
data class AlertsResponse(
    @field:Json(name = "data")
    val alerts: List<AlertsDataResponse>? = null,

    @field:Json(name = "limit")
    val limit: Int? = null,

    @field:Json(name = "start")
    val start: Int? = null,

    @field:Json(name = "total")
    val total: Int? = null,

    @field:Json(name = "isCached")
    val isCached: Boolean = false,

    @field:Json(name = "isFirstTime")
    val isFirstTime: Boolean = false

) : Serializable
