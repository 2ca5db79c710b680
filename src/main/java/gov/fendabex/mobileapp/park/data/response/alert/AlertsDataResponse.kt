package gov.fendabex.mobileapp.park.data.response.alert

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * Every field is nullable, so an alert with missing values still builds and each value must be
 * checked before use.
 */
data class AlertsDataResponse(
    @field:g_2(name = "title") val title: String?,
    @field:g_2(name = "id") val id: String?,
    @field:g_2(name = "description") val description: String?,
    @field:g_2(name = "category") val category: String?,
    @field:g_2(name = "url") val url: String?,
    @field:g_2(name = "parkCode") val parkCode: String?
) : Serializable
