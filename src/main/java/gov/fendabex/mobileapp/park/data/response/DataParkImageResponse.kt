package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * Here each property name equals its g_2 name. Every field defaults to null, so construction needs
 * no arguments.
 */
data class DataParkImageResponse(
    @field:g_2(name = "credit")
    val credit: String? = null,
    @field:g_2(name = "altText")
    val altText: String? = null,
    @field:g_2(name = "title")
    val title: String? = null,
    @field:g_2(name = "caption")
    val caption: String? = null,
    @field:g_2(name = "url")
    val url: String? = null
) : Serializable
