package gov.fendabex.mobileapp.ui.parks.entity

import java.io.Serializable
import com.squareup.moshi.Json as g_2

/**
 * Every field defaults to null, so Kotlin also generates a no-argument constructor for this class.
 */
data class DataParkImageResponse(
    @field:g_2(name = "credit") val credit: String? = null,
    @field:g_2(name = "altText") val altText: String? = null,
    @field:g_2(name = "title") val title: String? = null,
    @field:g_2(name = "caption") val caption: String? = null,
    @field:g_2(name = "url") val url: String? = null

) : Serializable
