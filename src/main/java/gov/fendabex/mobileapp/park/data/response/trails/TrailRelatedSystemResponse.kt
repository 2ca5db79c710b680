/*
 * Moshi-mapped, Serializable link from a trail site to an entry in another system. Every field is
 * nullable with a null default, so absent JSON keys leave null. parseRelatedPlace selects an entry
 * by relatedSystem.alias and takes systemId as the place identifier.
 */
package gov.fendabex.mobileapp.park.data.response.trails

import com.squareup.moshi.Json
import java.io.Serializable

data class TrailRelatedSystemResponse(
    @field:Json(name = "siteId") val siteId: String? = null,
    @field:Json(name = "name") val name: String? = null,
    @field:Json(name = "geometry") val geometry: TrailGeometryResponse? = null,
    @field:Json(name = "relatedSystem") val relatedSystem: TrailRelatedSystemInfoResponse? = null,
    @field:Json(name = "relatedSystemId") val relatedSystemId: String? = null,
    @field:Json(name = "systemId") val systemId: String? = null,
    @field:Json(name = "resourceUri") val resourceUri: String? = null,
    @field:Json(name = "matchMethod") val matchMethod: String? = null,
    @field:Json(name = "id") val id: String? = null,
) : Serializable
