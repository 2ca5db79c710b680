package gov.fendabex.mobileapp.park.data.response.trails

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * All fields default to null. Building a TrailRelatedPlace reads only systemId and relatedSystem's
 * alias, not siteId or id.
 */
data class TrailRelatedSystemResponse(
    @field:g_2(name = "siteId") val siteId: String? = null,
    @field:g_2(name = "name") val name: String? = null,
    @field:g_2(name = "geometry") val geometry: TrailGeometryResponse? = null,
    @field:g_2(name = "relatedSystem") val relatedSystem: TrailRelatedSystemInfoResponse? = null,
    @field:g_2(name = "relatedSystemId") val relatedSystemId: String? = null,
    @field:g_2(name = "systemId") val systemId: String? = null,
    @field:g_2(name = "resourceUri") val resourceUri: String? = null,
    @field:g_2(name = "matchMethod") val matchMethod: String? = null,
    @field:g_2(name = "id") val id: String? = null,
) : Serializable
