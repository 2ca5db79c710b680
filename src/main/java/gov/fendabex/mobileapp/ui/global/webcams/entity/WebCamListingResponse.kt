/*
 * Wraps one page of webcam entries under the JSON key data, with the paging values limit, start
 * and total kept as strings.
 */
package gov.fendabex.mobileapp.ui.global.webcams.entity

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * webCamsList is the only var here, so the list can be reassigned after parsing.
 */
data class WebCamListingResponse(
    @field:Json(name = "data") var webCamsList: List<WebCamListingDataResponse>? = null,
    @field:Json(name = "limit") val limit: String? = null,
    @field:Json(name = "start") val start: String? = null,
    @field:Json(name = "total") val total: String? = null
): Serializable
