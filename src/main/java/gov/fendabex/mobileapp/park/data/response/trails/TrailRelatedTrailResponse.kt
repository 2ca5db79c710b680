/*
 * Holds a related trail read by Moshi from JSON fields; each property is nullable and defaults to
 * null.
 */
package gov.fendabex.mobileapp.park.data.response.trails

import com.squareup.moshi.Json
import java.io.Serializable

data class TrailRelatedTrailResponse(
    @field:Json(name = "id") val id: String? = null,
    @field:Json(name = "name") val name: String? = null,
    @field:Json(name = "code") val code: String? = null,
    @field:Json(name = "icon") val icon: String? = null,
    @field:Json(name = "color") val color: String? = null,
) : Serializable
