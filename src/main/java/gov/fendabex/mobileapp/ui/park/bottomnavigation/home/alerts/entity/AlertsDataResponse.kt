package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.alerts.entity

import java.io.Serializable

import com.squareup.moshi.Json as g_2

/**
 * All six fields are nullable with no defaults, so callers must pass every one and null-check
 * reads.
 */
data class AlertsDataResponse(
    @field:g_2(name = "title")
    val title: String?,
    @field:g_2(name = "id")
    val id: String?,
    @field:g_2(name = "description")
    val description: String?,
    @field:g_2(name = "category")
    val category: String?,
    @field:g_2(name = "url")
    val url: String?,
    @field:g_2(name = "parkCode")
    val parkCode: String?
) : Serializable
