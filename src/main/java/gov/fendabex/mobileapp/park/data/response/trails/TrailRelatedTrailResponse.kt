package gov.fendabex.mobileapp.park.data.response.trails

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * All fields are nullable and default to null, so callers must handle any one being absent.
 */
data class TrailRelatedTrailResponse(
    @field:g_2(name = "id") val id: String? = null,
    @field:g_2(name = "name") val name: String? = null,
    @field:g_2(name = "code") val code: String? = null,
    @field:g_2(name = "icon") val icon: String? = null,
    @field:g_2(name = "color") val color: String? = null,
) : Serializable
