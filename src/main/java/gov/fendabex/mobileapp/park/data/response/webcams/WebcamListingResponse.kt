package gov.fendabex.mobileapp.park.data.response.webcams

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * The list and its entries may be null; the paging fields stay strings.
 */
data class WebcamListingResponse(
    @field:g_2(name = "data")
    var webCamsList: List<WebcamListingDataResponse?>? = null,
    @field:g_2(name = "limit")
    val limit: String? = null,
    @field:g_2(name = "start")
    val start: String? = null,
    @field:g_2(name = "total")
    val total: String? = null
) : Serializable
