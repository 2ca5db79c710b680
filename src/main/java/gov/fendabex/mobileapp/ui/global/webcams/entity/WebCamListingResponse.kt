package gov.fendabex.mobileapp.ui.global.webcams.entity

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * limit, start and total stay strings; parse them before doing any arithmetic.
 */
data class WebCamListingResponse(
    @field:g_2(name = "data") var webCamsList: List<WebCamListingDataResponse>? = null,
    @field:g_2(name = "limit") val limit: String? = null,
    @field:g_2(name = "start") val start: String? = null,
    @field:g_2(name = "total") val total: String? = null
): Serializable
