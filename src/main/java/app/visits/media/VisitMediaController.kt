/*
 * Handles media actions from the visit details screen: closing it, picking photos and opening a
 * tapped photo. Every action that touches the activity goes through runInHost, which hands a block
 * to ActivityHolder.withActivity. The multi-photo picker is registered when the controller is
 * built, and setPhotoCallback stores the receiver for picked URIs before launching it. A tap on a
 * favourite photo opens its reference URI directly; any other photo opens the carousel activity at
 * that image.
 */
package app.visits.media

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import app.ui2.AssetReader
import app.ui2.ContentFormatter
import gov.fendabex.mobileapp.ui.images.park.ParkImageCarousalActivity
import gov.fendabex.mobileapp.visits.data.visits.MediaItemEntry
import gov.fendabex.mobileapp.visits.presentation.view.details.VisitsDetailsActivity
import ui.lifecycle.ActivityHolder
import app.amenities2.ParkInfo
import visit.details.VisitDetails
import java.io.Serializable
import java.util.Date

/// VisitMediaController owns media interactions for the visit details screen.
class VisitMediaController(private val activity: VisitsDetailsActivity) : VisitMediaListener,
    DefaultLifecycleObserver {
    private val composeHost = ActivityHolder(activity)

    /**
     * registerForActivityResult must run before the activity reaches STARTED, so the controller
     * has to be built early. The result goes to whichever callback is current when the picker
     * returns; a cancelled pick gives an empty list, which is still forwarded.
     */
    private val pickerLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        activity.registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
            uris?.let { onPhotosPickedCallback?.invoke(it) }
        }

    /**
     * This is replaced on each setPhotoCallback call. Until the first call it is null, and any
     * picker result is dropped.
     */
    private var onPhotosPickedCallback: ((List<Uri>) -> Unit)? = null

    override fun close() {
        runInHost { finishActivity(this) }
    }

    override fun setPhotoCallback(callback: (List<Uri>) -> Unit) {
        // The callback is stored before the picker launches, so the result lambda finds it when
        // URIs come back.
        onPhotosPickedCallback = callback
        runInHost { launchPicker(this@VisitMediaController, this) }
    }

    override fun showPhotoFor(
        parkName: String,
        parkCode: String,
        photos: List<VisitDetails.Visit.VisitImage>,
        media: MediaItemEntry,
    ) {
        // Favourite status comes from the first image with the same reference URI. A tapped item
        // that is not in photos counts as non-favourite and goes to the carousel.
        val favorite: Boolean = photos.firstOrNull { it.media.referenceUri == media.referenceUri }?.favorite ?: false
        runInHost { dispatchMediaTap(favorite, this@VisitMediaController, media, parkCode, parkName, photos, this) }
    }

    fun runInHost(block: Activity.() -> Unit) {
        composeHost.withActivity(block)
    }

    private fun openCarouselAt(
        parkName: String,
        parkCode: String,
        photos: List<VisitDetails.Visit.VisitImage>,
        mediaItem: MediaItemEntry,
    ) {
        // Favourites are filtered out, so the carousel lists only non-favourite images. Each one
        // is built with a date string from ContentFormatter.formatIsoDate of media.date, the park
        // name and its reference URI.
        val previews = photos
            .filter { !it.favorite }
            .map {
                ParkInfo(
                    ContentFormatter.formatIsoDate(Date(it.media.date)),
                    null,
                    parkName,
                    parkName,
                    it.media.referenceUri,
                )
            }
        // The position is the index of the first preview whose getSubtitle() equals the tapped
        // item's reference URI, or -1 when none matches.
        val position = previews.indexOfFirst { it.getSubtitle() == mediaItem.referenceUri }
        runInHost { startCarouselActivity(previews, position, parkCode, this) }
    }

    private fun openMediaUri(mediaItem: MediaItemEntry, parkCode: String) =
        runInHost { openReferenceUri(mediaItem, this) }

    private fun openReferenceUri(mediaItem: MediaItemEntry, activity: Activity) =
        AssetReader.openUrl(activity, mediaItem.referenceUri)

    companion object {
        private fun finishActivity(activity: Activity) = activity.finish()

        private fun launchPicker(controller: VisitMediaController, activity: Activity) {
            // Each launch asks the system picker for images only, so videos are not offered.
            controller.pickerLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }

        private fun startCarouselActivity(
            previews: List<ParkInfo>,
            position: Int,
            parkCode: String,
            activity: Activity,
        ) {
            // The previews, the start position and the park code go in under these string keys.
            // The list is cast to Serializable so that putExtra accepts it.
            val intent = Intent(activity, ParkImageCarousalActivity::class.java).apply {
                putExtra("parkPreviewImages", previews as Serializable)
                putExtra("position", position)
                putExtra("parkCode", parkCode)
            }
            activity.startActivity(intent)
        }

        private fun dispatchMediaTap(
            isFavorite: Boolean,
            controller: VisitMediaController,
            mediaItem: MediaItemEntry,
            parkCode: String,
            parkName: String,
            photos: List<VisitDetails.Visit.VisitImage>,
            activity: Activity,
        ) {
            // Favourites skip the carousel and open through AssetReader.openUrl with their
            // reference URI.
            if (isFavorite) controller.openMediaUri(mediaItem, parkCode)
            else controller.openCarouselAt(parkName, parkCode, photos, mediaItem)
        }
    }
}
