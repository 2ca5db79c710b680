/*
 * Holds nullable audio and image url strings, either of which may be absent.
 */
package gov.fendabex.mobileapp.data.response.auto

data class DirectionsToNextStopMultimedia(
    val audioUrl: String?,
    val imageUrl: String?
)
