/*
 * Holds one page of results parsed by Moshi from a JSON object with `data`, `limit`, `start` and
 * `total` keys, and every field defaults to null.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.entity

import gov.fendabex.mobileapp.park.data.response.ZendeNixDataResponse
import java.io.Serializable
import com.squareup.moshi.Json as JsonName

data class ZendeNixResponse (
    @field:JsonName(name = "data")
    var passportStampCenters: List<ZendeNixDataResponse>? = null,

    @field:JsonName(name = "limit")
    val limit: Int? = null,

    @field:JsonName(name = "start")
    val start: Int? = null,

    @field:JsonName(name = "total")
    var total: Int? = null
) : Serializable
