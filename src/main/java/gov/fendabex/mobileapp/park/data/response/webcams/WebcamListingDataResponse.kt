package gov.fendabex.mobileapp.park.data.response.webcams

import com.squareup.moshi.Json as g_2
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import gov.fendabex.mobileapp.park.data.response.DataImageResponse
import gov.fendabex.mobileapp.park.data.response.PlaceRelatedParks
import java.io.Serializable
import java.util.Date

data class WebcamListingDataResponse(
    @field:g_2(name = "id")
    val id: String = "",
    @field:g_2(name = "description")
    val description: String? = null,
    @field:g_2(name = "images")
    val images: List<DataImageResponse>? = null,
    @field:g_2(name = "isStreaming")
    val isStreaming: Boolean? = null,
    @field:g_2(name = "latitude")
    val latitude: Double? = null,
    @field:g_2(name = "longitude")
    val longitude: Double? = null,
    @field:g_2(name = "relatedParks")
    val relatedParks: List<PlaceRelatedParks>? = null,
    @field:g_2(name = "status")
    val status: String? = null,
    @field:g_2(name = "statusMessage")
    val statusMessage: String? = null,
    @field:g_2(name = "tags")
    val tags: List<String>? = null,
    @field:g_2(name = "title")
    val title: String? = null,
    @field:g_2(name = "url")
    val url: String? = null,
    @field:g_2(name = "aspectRatio")
    val aspectRatio: Double? = null,
    @field:g_2(name = "webcamUrl")
    val webcamUrl: String? = null,
    var relatedParkCodes: List<String>? = null
) : Serializable {
    /**
     * If v_2.m gives null for webcamUrl, this falls back to the first image's URL with crop mode,
     * or null if there is none.
     */
    fun getImageUrl(forceRefresh: Boolean = true): String? {
        val parsedLink = webcamUrl.orEmpty().toHttpUrlOrNull()?.let {
            val intermediate = it.newBuilder()
            // Adds epoch seconds, so the URL changes every second.
            if (forceRefresh) intermediate.addQueryParameter(
                "forceRefresh",
                "${(Date().time / 1000)}"
            )
            intermediate.build().toString()
        }
        if (parsedLink != null)
            return getNormalizedUrl(parsedLink)
        else
            return images?.firstOrNull()?.imageUrl?.let { getNormalizedUrl("$it?mode=crop") }
    }

    private fun getNormalizedUrl(url: String): String {
        val cleanedUrl = url.trim().replace('\\', '/')
        val matches = Regex("(?i)https?://").findAll(cleanedUrl).toList()

        return when {
            matches.size >= 2 -> {
                // Extract from the second occurrence
                cleanedUrl.substring(matches[1].range.first)
            }
            matches.isEmpty() -> {
                // No protocol found, add https
                "https://$cleanedUrl"
            }
            else -> {
                // Exactly one protocol present
                cleanedUrl
            }
        }  }

    /**
     * Status "1", or "active" in any case, counts as active; a null status does not.
     */
    fun isActive() = status == "1" || status?.lowercase() == "active"
}
