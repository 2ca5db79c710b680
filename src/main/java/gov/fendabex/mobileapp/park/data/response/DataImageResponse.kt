package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Properties imageTitle and imageUrl differ from their Json names "title" and "url". Properties can
 * be renamed, but the name arguments must stay.
 */
data class DataImageResponse(
    @field:Json(name = "imageid")
    val imageid: String? = null,
    @field:Json(name = "path")
    val path: String? = null,
    @field:Json(name = "credit")
    val credit: String? = null,
    @field:Json(name = "altText")
    val altText: String? = null,
    @field:Json(name = "title")
    val imageTitle: String? = null,
    @field:Json(name = "description")
    val description: String? = null,
    @field:Json(name = "caption")
    val caption: String? = null,
    @field:Json(name = "url")
    val imageUrl: String? = null
) : Serializable
