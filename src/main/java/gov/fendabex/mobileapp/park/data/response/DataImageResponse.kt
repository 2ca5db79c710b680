package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * Properties imageTitle and imageUrl differ from their g_2 names "title" and "url". Properties can
 * be renamed, but the name arguments must stay.
 */
data class DataImageResponse(
    @field:g_2(name = "imageid")
    val imageid: String? = null,
    @field:g_2(name = "path")
    val path: String? = null,
    @field:g_2(name = "credit")
    val credit: String? = null,
    @field:g_2(name = "altText")
    val altText: String? = null,
    @field:g_2(name = "title")
    val imageTitle: String? = null,
    @field:g_2(name = "description")
    val description: String? = null,
    @field:g_2(name = "caption")
    val caption: String? = null,
    @field:g_2(name = "url")
    val imageUrl: String? = null
) : Serializable
