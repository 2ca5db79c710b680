/*
 * Tour progress read from media metadata, with currentStop 1-based within totalStops.
 */
package app.core.base

data class TourPlaybackState(
    val tourId: String,
    val parkCode: String,
    val tourTitle: String,
    val stopTitle: String,
    val currentStop: Int,
    val totalStops: Int
)
