/*
 * Holds one webcam entry that Moshi fills from the JSON keys named in the annotations, and it can
 * be serialized. getImageUrl builds a display URL from webcamUrl, or from the first image when
 * webcamUrl does not parse, and both paths go through getNormalizedUrl. isActive reads the status
 * field.
 */
package gov.fendabex.mobileapp.park.data.response.webcams

import com.squareup.moshi.Json
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import gov.fendabex.mobileapp.park.data.response.DataImageResponse
import gov.fendabex.mobileapp.park.data.response.PlaceRelatedParks
import java.io.Serializable
import java.util.Date

data class WebcamListingDataResponse(
    @field:Json(name = "id")
    val id: String = "",
    @field:Json(name = "description")
    val description: String? = null,
    @field:Json(name = "images")
    val images: List<DataImageResponse>? = null,
    @field:Json(name = "isStreaming")
    val isStreaming: Boolean? = null,
    @field:Json(name = "latitude")
    val latitude: Double? = null,
    @field:Json(name = "longitude")
    val longitude: Double? = null,
    @field:Json(name = "relatedParks")
    val relatedParks: List<PlaceRelatedParks>? = null,
    @field:Json(name = "status")
    val status: String? = null,
    @field:Json(name = "statusMessage")
    val statusMessage: String? = null,
    @field:Json(name = "tags")
    val tags: List<String>? = null,
    @field:Json(name = "title")
    val title: String? = null,
    @field:Json(name = "url")
    val url: String? = null,
    @field:Json(name = "aspectRatio")
    val aspectRatio: Double? = null,
    @field:Json(name = "webcamUrl")
    val webcamUrl: String? = null,
    var relatedParkCodes: List<String>? = null
) : Serializable {
    /**
     * If toHttpUrlOrNull gives null for webcamUrl, this falls back to the first image's URL with crop mode,
     * or null if there is none.
     */
    fun getImageUrl(forceRefresh: Boolean = true): String? {
        // When webcamUrl is null or does not parse as an HTTP URL, this gives null and the image
        // fallback below runs.
        val parsedLink = webcamUrl.orEmpty().toHttpUrlOrNull()?.let {
            val intermediate = it.newBuilder()
            // Adds the current epoch time in whole seconds, so 5000 ms gives forceRefresh=5, and
            // calls made in different seconds get different URLs.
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
     * True for "1" or for "active" in any case; a null status gives false.
     */
    fun isActive() = status == "1" || status?.lowercase() == "active"
}
