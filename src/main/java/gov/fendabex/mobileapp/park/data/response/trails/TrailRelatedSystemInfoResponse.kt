package gov.fendabex.mobileapp.park.data.response.trails

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * alias is compared with "Places" and "VisitorCenters" when picking a related place.
 */
data class TrailRelatedSystemInfoResponse(
    @field:g_2(name = "alias") val alias: String? = null,
    @field:g_2(name = "url") val url: String? = null,
    @field:g_2(name = "idName") val idName: String? = null,
    @field:g_2(name = "id") val id: String? = null,
) : Serializable
