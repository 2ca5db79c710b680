package gov.fendabex.mobileapp.data.entity

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * Every field defaults to null, so a key missing from the payload leaves that property null.
 */
data class DataImageResponse(
    @g_2(name = "imageid") val imageid: String? = null,
    @g_2(name = "path") val path: String? = null,
    @g_2(name = "credit") val credit: String? = null,
    @g_2(name = "altText") val altText: String? = null,
    @g_2(name = "title") val imageTitle: String? = null,
    @g_2(name = "description") val description: String? = null,
    @g_2(name = "caption") val caption: String? = null,
    @g_2(name = "url") val imageUrl: String? = null
) : Serializable
