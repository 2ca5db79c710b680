package gov.fendabex.mobileapp.park.data.response.ar

import com.squareup.moshi.Json

/**
 * Represents an AR Preview object.
 *
 * @property title Title to display in the marker preview.
 * @property image Image to display in the marker preview.
 * @property description Text description to display in the marker preview.
 */
data class Preview(
    val title: String,
    @Json(name = "image") val image: Asset?,
    val description: String
)
