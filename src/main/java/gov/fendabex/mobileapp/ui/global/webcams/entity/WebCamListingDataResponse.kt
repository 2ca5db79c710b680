/*
 * Models one webcam entry read from JSON by Moshi, with each property bound to its JSON key by a
 * field annotation. Because it implements Serializable, Java serialization of an instance also
 * needs the DataImageResponse and PlaceRelatedParks elements in its lists to be serializable.
 */
package gov.fendabex.mobileapp.ui.global.webcams.entity

import com.squareup.moshi.Json
import gov.fendabex.mobileapp.park.data.response.DataImageResponse
import gov.fendabex.mobileapp.park.data.response.PlaceRelatedParks
import java.io.Serializable

/**
 * Only id is non-null, with an empty-string default; every other field is nullable and defaults to
 * null, so callers must handle missing values, such as coordinates or streaming state.
 */
data class WebCamListingDataResponse(
    @field:Json(name = "id") val id: String = "",
    @field:Json(name = "description") val description: String? = null,
    @field:Json(name = "images") val images: List<DataImageResponse>? = null,
    @field:Json(name = "isStreaming") val isStreaming: Boolean? = null,
    @field:Json(name = "latitude") val latitude: Double? = null,
    @field:Json(name = "longitude") val longitude: Double? = null,
    @field:Json(name = "relatedParks") val relatedParks: List<PlaceRelatedParks>? = null,
    @field:Json(name = "status") val status: String? = null,
    @field:Json(name = "statusMessage") val statusMessage: String? = null,
    @field:Json(name = "tags") val tags: List<String>? = null,
    @field:Json(name = "title") val title: String? = null,
    @field:Json(name = "url") val url: String? = null,
    @field:Json(name = "aspectRatio") val aspectRatio: Double? = null,
    @field:Json(name = "webcamUrl") val webcamUrl: String? = null
): Serializable
