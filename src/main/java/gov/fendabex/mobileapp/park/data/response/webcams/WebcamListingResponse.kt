/*
 * Holds one page of webcam listings from the JSON "data" key, with the paging values limit, start
 * and total kept as strings.
 */
package gov.fendabex.mobileapp.park.data.response.webcams

import com.squareup.moshi.Json
import java.io.Serializable

data class WebcamListingResponse(
    @field:Json(name = "data")
    var webCamsList: List<WebcamListingDataResponse?>? = null,
    @field:Json(name = "limit")
    val limit: String? = null,
    @field:Json(name = "start")
    val start: String? = null,
    @field:Json(name = "total")
    val total: String? = null
) : Serializable
