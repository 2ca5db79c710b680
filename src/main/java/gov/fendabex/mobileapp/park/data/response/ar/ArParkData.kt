/*
 * Groups a park's AR sites with an optional cover asset, taking parkCode from the JSON key "park".
 */
package gov.fendabex.mobileapp.park.data.response.ar

import com.squareup.moshi.Json

data class ArParkData(
    @param:Json(name = "park") @field:Json(name = "park") val parkCode: String,
    val cover: Asset?,
    val sites: List<Site>
)
