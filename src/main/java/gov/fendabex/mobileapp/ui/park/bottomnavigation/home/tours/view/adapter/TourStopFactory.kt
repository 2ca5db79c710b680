/*
 * Builds a Media3 MediaItem for a tour stop, using the given park asset code as its URI and the
 * stop's name and image as metadata.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.adapter

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import gov.fendabex.mobileapp.park.data.response.tour.TourStopsResponse

fun TourStopsResponse.buildStopItem(parkAssetCode: String?): MediaItem {

    return MediaItem.Builder().apply {
        setUri(parkAssetCode)
        // A stop without an id gets a new random id on each call.
        setMediaId(id.orRandomId())
        setMediaMetadata(
            MediaMetadata.Builder()
                .setTitle(assetName)
                .setArtworkUri(image?.url?.let { Uri.parse(it) })
                .build()
        )
    }.build()
}

// Falls back to a random 10-character alphanumeric id when none is set
private fun String?.orRandomId(): String {
    val charPool: List<Char> = ('A'..'Z') + ('a'..'z') + ('0'..'9')
    return this ?: (1..10)
        .map { charPool.random() }
        .joinToString("")
}
