package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Here each property name equals its Json name. Every field defaults to null, so construction needs
 * no arguments.
 */
data class DataParkImageResponse(
    @field:Json(name = "credit")
    val credit: String? = null,
    @field:Json(name = "altText")
    val altText: String? = null,
    @field:Json(name = "title")
    val title: String? = null,
    @field:Json(name = "caption")
    val caption: String? = null,
    @field:Json(name = "url")
    val url: String? = null
) : Serializable
