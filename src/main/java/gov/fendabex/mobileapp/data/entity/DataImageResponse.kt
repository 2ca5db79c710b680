/*
 * Holds one image's metadata as parsed from JSON by Moshi. Every field is optional and defaults to
 * null, and the JSON keys "title" and "url" map to imageTitle and imageUrl.
 */
package gov.fendabex.mobileapp.data.entity

import com.squareup.moshi.Json
import java.io.Serializable

data class DataImageResponse(
    @Json(name = "imageid") val imageid: String? = null,
    @Json(name = "path") val path: String? = null,
    @Json(name = "credit") val credit: String? = null,
    @Json(name = "altText") val altText: String? = null,
    @Json(name = "title") val imageTitle: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "caption") val caption: String? = null,
    @Json(name = "url") val imageUrl: String? = null
) : Serializable
