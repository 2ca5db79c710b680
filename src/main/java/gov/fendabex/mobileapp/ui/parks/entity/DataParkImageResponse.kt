/*
 * Carries one image's metadata parsed from JSON by Moshi, with each field bound to the key named
 * in its @Json annotation.
 */
package gov.fendabex.mobileapp.ui.parks.entity

import java.io.Serializable
import com.squareup.moshi.Json

/**
 * All fields default to null.
 */
data class DataParkImageResponse(
    @field:Json(name = "credit") val credit: String? = null,
    @field:Json(name = "altText") val altText: String? = null,
    @field:Json(name = "title") val title: String? = null,
    @field:Json(name = "caption") val caption: String? = null,
    @field:Json(name = "url") val url: String? = null

) : Serializable
