package gov.fendabex.mobileapp.park.data.response.ar

import com.squareup.moshi.Json as g_2

/**
 * Represents an AR Preview object.
 *
 * @property title Title to display in the marker preview.
 * @property image Image to display in the marker preview.
 * @property description Text description to display in the marker preview.
 */
data class Preview(
    val title: String,
    @g_2(name = "image") val image: Asset?,
    val description: String
)
