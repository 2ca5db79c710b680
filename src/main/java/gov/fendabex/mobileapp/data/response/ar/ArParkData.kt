/*
 * Holds one park's data; parkCode is read from the JSON key "park".
 */
package gov.fendabex.mobileapp.data.response.ar

import com.squareup.moshi.Json

data class ArParkData(
    @field:Json(name = "park") val parkCode: String,
    val cover: Asset?,
    val sites: List<Site>,
)
