package gov.fendabex.mobileapp.park.data.response.services

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * Only link and its url are non-nullable. Every other field defaults to null, so consumers must
 * handle each one being absent.
 */
data class ServiceDataResponse(
    @field:g_2(name = "title")
    val title: String? = null,
    @field:g_2(name = "link")
    val link: Link,
    @field:g_2(name = "content")
    val content: String? = null,
    @field:g_2(name = "cover")
    val cover: Cover? = null,
    @field:g_2(name = "description")
    val description: String? = null,
    @field:g_2(name = "tags")
    val tags: List<String>? = null,
    @field:g_2(name = "visibleOnMonths")
    val visibleOnMonths: List<Int>? = null,
    @field:g_2(name = "showOnGlobalHome")
    val showOnGlobalHome: Boolean? = null,
) : Serializable {
    /**
     * Link and Cover implement Serializable too, because java.io serialization of the outer object
     * fails on any non-serializable field value.
     */
    data class Link(
        @field:g_2(name = "url")
        val url: String,
    ) : Serializable

    data class Cover(
        @field:g_2(name = "url")
        val url: String? = null,
    ) : Serializable
}
