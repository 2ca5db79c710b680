package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.adapter

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import gov.fendabex.mobileapp.park.data.response.tour.TourStopsResponse

/** The player item of a tour stop's audio at [url]: the stop's id as media id, its name as title. */
fun resolveAudioUrl(stop: TourStopsResponse, url: String?): MediaItem =
    MediaItem.Builder()
        .setMediaId(stop.id.orEmpty())
        .setUri(url)
        .setMediaMetadata(MediaMetadata.Builder().setTitle(stop.assetName).build())
        .build()
