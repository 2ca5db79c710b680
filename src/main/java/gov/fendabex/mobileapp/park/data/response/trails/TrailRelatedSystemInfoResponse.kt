/*
 * Moshi-mapped, Serializable description of a related system; parseRelatedPlace compares its alias
 * exactly against "Places" and "VisitorCenters".
 */
package gov.fendabex.mobileapp.park.data.response.trails

import com.squareup.moshi.Json
import java.io.Serializable

data class TrailRelatedSystemInfoResponse(
    @field:Json(name = "alias") val alias: String? = null,
    @field:Json(name = "url") val url: String? = null,
    @field:Json(name = "idName") val idName: String? = null,
    @field:Json(name = "id") val id: String? = null,
) : Serializable
