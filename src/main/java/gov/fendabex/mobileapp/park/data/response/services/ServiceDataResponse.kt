/*
 * Describes one service entry as parsed from JSON by Moshi, with each property bound to its JSON
 * key by a field annotation. All properties except link are nullable with a null default, so they
 * may be absent.
 */
package gov.fendabex.mobileapp.park.data.response.services

import com.squareup.moshi.Json
import java.io.Serializable

data class ServiceDataResponse(
    @field:Json(name = "title")
    val title: String? = null,
    @field:Json(name = "link")
    val link: Link,
    @field:Json(name = "content")
    val content: String? = null,
    @field:Json(name = "cover")
    val cover: Cover? = null,
    @field:Json(name = "description")
    val description: String? = null,
    @field:Json(name = "tags")
    val tags: List<String>? = null,
    @field:Json(name = "visibleOnMonths")
    val visibleOnMonths: List<Int>? = null,
    @field:Json(name = "showOnGlobalHome")
    val showOnGlobalHome: Boolean? = null,
) : Serializable {
    /**
     * Link is required, and its url is non-null, so a service entry always carries a URL.
     */
    data class Link(
        @field:Json(name = "url")
        val url: String,
    ) : Serializable

    data class Cover(
        @field:Json(name = "url")
        val url: String? = null,
    ) : Serializable
}
