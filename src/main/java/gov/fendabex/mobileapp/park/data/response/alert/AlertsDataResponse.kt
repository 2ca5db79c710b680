/*
 * One alert entry as Moshi maps it from JSON; every field is nullable, so a missing or null key
 * gives null rather than failing.
 */
package gov.fendabex.mobileapp.park.data.response.alert

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Serializable lets instances go through Java object serialization, and so must every field type.
 */
data class AlertsDataResponse(
    @field:Json(name = "title") val title: String?,
    @field:Json(name = "id") val id: String?,
    @field:Json(name = "description") val description: String?,
    @field:Json(name = "category") val category: String?,
    @field:Json(name = "url") val url: String?,
    @field:Json(name = "parkCode") val parkCode: String?
) : Serializable
