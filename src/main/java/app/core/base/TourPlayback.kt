/*
 * Tags a media item with its position in a tour and reads that position back into a
 * TourPlaybackState. withTourPlayback copies the item's metadata extras and adds the tour id, park
 * code, title and a 1-based stop number among the type-1 stops. tourPlaybackStateFrom reverses
 * this and gives null when any required value is missing or out of range. Both functions use the
 * same extra keys, so a key renamed in one must be renamed in the other.
 */
package app.core.base

import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import gov.fendabex.mobileapp.park.data.response.tour.TourStopsResponse
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse

fun MediaMetadata.tourPlaybackStateFrom(): TourPlaybackState? {
    val extras = extras ?: return null
    val tourTitle = extras.getString("gov.fendabex.mobileapp.tour.playback.tour_title").orEmpty().takeIf { it.isNotBlank() } ?: return null
    val stopTitle = title?.toString()?.takeIf { it.isNotBlank() } ?: return null

    val currentStop = extras.getInt("gov.fendabex.mobileapp.tour.playback.current_stop")
    val totalStops = extras.getInt("gov.fendabex.mobileapp.tour.playback.total_stops")
    // Needs at least two stops and a position within 1..totalStops. A missing int extra reads as 0
    // and fails this check, as does stop 3 of 2.
    if (totalStops < 2 || currentStop !in 1..totalStops) return null

    return TourPlaybackState(
        tourId = extras.getString("gov.fendabex.mobileapp.tour.playback.tour_id").orEmpty(),
        parkCode = extras.getString("gov.fendabex.mobileapp.tour.playback.park_code").orEmpty(),
        tourTitle = tourTitle,
        stopTitle = stopTitle,
        currentStop = currentStop,
        totalStops = totalStops
    )
}

fun MediaItem.withTourPlayback(
    tour: ToursDataResponse,
    parkCode: String
): MediaItem {
    val tourTitle = tour.title.orEmpty().takeIf { it.isNotBlank() } ?: return this
    // Only stops of type 1 make up the playback sequence
    val multimediaStops = tour.stops.orEmpty().filter { it.type == 1 }
    if (multimediaStops.isEmpty()) return this

    // Matches on id first. A stop with no id falls back to comparing its asset name with the
    // item's title.
    val currentStop = multimediaStops.indexOfFirst { stop ->
        stop.id == mediaId || (stop.id == null && stop.assetName == mediaMetadata.title?.toString())
    }
    if (currentStop == -1) return this

    // Starts from a copy of any existing extras so that keys other than the tour ones are kept.
    val extras = Bundle(mediaMetadata.extras ?: Bundle.EMPTY).apply {
        putString("gov.fendabex.mobileapp.tour.playback.tour_id", tour.id)
        putString("gov.fendabex.mobileapp.tour.playback.park_code", parkCode)
        putString("gov.fendabex.mobileapp.tour.playback.tour_title", tourTitle)
        // Stored 1-based, so index 0 becomes stop 1, which the reader's 1..totalStops check
        // expects.
        putInt("gov.fendabex.mobileapp.tour.playback.current_stop", currentStop + 1)
        putInt("gov.fendabex.mobileapp.tour.playback.total_stops", multimediaStops.size)
    }

    return buildUpon()
        .setMediaMetadata(
            mediaMetadata.buildUpon()
                .setExtras(extras)
                .build()
        )
        .build()
}
