/*
 * Describes one alert as Moshi reads it from JSON, with each property bound to the key named in
 * its annotation.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.alerts.entity

import java.io.Serializable

import com.squareup.moshi.Json

/**
 * All six properties are nullable Strings, and Serializable lets an instance be written and read
 * whole.
 */
data class AlertsDataResponse(
    @field:Json(name = "title")
    val title: String?,
    @field:Json(name = "id")
    val id: String?,
    @field:Json(name = "description")
    val description: String?,
    @field:Json(name = "category")
    val category: String?,
    @field:Json(name = "url")
    val url: String?,
    @field:Json(name = "parkCode")
    val parkCode: String?
) : Serializable
