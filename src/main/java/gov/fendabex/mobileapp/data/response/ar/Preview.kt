/*
 * A preview with required title and description and an optional image asset.
 */
package gov.fendabex.mobileapp.data.response.ar

import com.squareup.moshi.Json

data class Preview(
    val title: String,
    @Json(name = "image") val image: Asset?,
    val description: String,
)
