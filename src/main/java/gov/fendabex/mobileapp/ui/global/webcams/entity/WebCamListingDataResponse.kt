package gov.fendabex.mobileapp.ui.global.webcams.entity

import com.squareup.moshi.Json as g_2
import gov.fendabex.mobileapp.park.data.response.DataImageResponse
import gov.fendabex.mobileapp.park.data.response.PlaceRelatedParks
import java.io.Serializable

/**
 * Every property has a default, so a missing key leaves id empty and every other field null. Java
 * serialization also needs DataImageResponse and PlaceRelatedParks to be Serializable, or writing
 * this object fails.
 */
data class WebCamListingDataResponse(
    @field:g_2(name = "id") val id: String = "",
    @field:g_2(name = "description") val description: String? = null,
    @field:g_2(name = "images") val images: List<DataImageResponse>? = null,
    @field:g_2(name = "isStreaming") val isStreaming: Boolean? = null,
    @field:g_2(name = "latitude") val latitude: Double? = null,
    @field:g_2(name = "longitude") val longitude: Double? = null,
    @field:g_2(name = "relatedParks") val relatedParks: List<PlaceRelatedParks>? = null,
    @field:g_2(name = "status") val status: String? = null,
    @field:g_2(name = "statusMessage") val statusMessage: String? = null,
    @field:g_2(name = "tags") val tags: List<String>? = null,
    @field:g_2(name = "title") val title: String? = null,
    @field:g_2(name = "url") val url: String? = null,
    @field:g_2(name = "aspectRatio") val aspectRatio: Double? = null,
    @field:g_2(name = "webcamUrl") val webcamUrl: String? = null
): Serializable
