/*
 * Turns the multimedia screen's callbacks into navigation. Each override wraps its work in
 * withActivity, which passes a block through withContext to the ActivityHolder built from the
 * screen. The block then finishes the activity or starts the gallery, the image carousel or the
 * media player. The gallery and carousel are launched with explicit Intents carrying extras under
 * string keys. The media player is opened through AssetReader with MediaPlayerParams marked with
 * the park origin.
 */
package app.events3

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import app.amenities2.ParkImageItem
import app.amenities2.TimedItem
import app.ui2.AssetReader
import gov.fendabex.mobileapp.ui.gallery.view.GalleryScreenActivity
import gov.fendabex.mobileapp.ui.images.park.ParkImageCarousalActivity
import gov.fendabex.mobileapp.ui.mediaplayer.view.MediaPlayerParams
import gov.fendabex.mobileapp.ui.multimedia.view.MultimediaScreenActivity
import ui.lifecycle.ActivityHolder
import java.io.Serializable

/**
 * Navigates away from the multimedia screen.
 *
 * Every navigation action runs against the activity held by an [ActivityHolder]
 * created from the MultimediaScreenActivity context.
 */
class MultimediaNavigator(context: MultimediaScreenActivity) : EventsCallbacks, LifecycleObserver {

    /**
     * One holder, built once from the constructor's screen, serves every navigation call, so every
     * call acts on that same screen.
     */
    private val runner = ActivityHolder(context)

    override fun clear() {
        withActivity { activity ->
            activity.finish()
        }
    }

    override fun setItems(parkCode: String?, photos: List<*>?, position: Int) {
        withActivity { activity ->
            activity.startCarouselActivity(photos, position, parkCode, activity)
        }
    }

    override fun bindEvent(parkCode: String?, gallery: ParkImageItem) {
        withActivity { activity ->
            activity.startGalleryActivity(gallery, parkCode, activity)
        }
    }

    override fun bindPlace(parkCode: String?, multiMedia: TimedItem) {
        val params = MediaPlayerParams(
            parkCode = parkCode,
            multimedia = multiMedia,
            origin = MediaPlayerParams.Origin.PARK
        )
        withActivity { activity ->
            activity.startMediaPlayerActivity(multiMedia, params, activity)
        }
    }

    // ── Navigation helpers ────────────────────────────────────────────────────

    private fun Activity.startGalleryActivity(
        gallery: ParkImageItem,
        parkCode: String?,
        activity: Activity,
    ) {
        val intent = Intent(activity, GalleryScreenActivity::class.java).apply {
            putExtra("multimedia_data", gallery)
            putExtra("parkCode", parkCode)
        }
        activity.startActivity(intent)
    }

    private fun Activity.startCarouselActivity(
        photos: List<*>?,
        position: Int,
        parkCode: String?,
        activity: Activity,
    ) {
        val intent = Intent(activity, ParkImageCarousalActivity::class.java).apply {
            // The cast needs photos to be non-null and Serializable; otherwise it throws before
            // the carousel starts.
            putExtra("parkPreviewImages", photos as Serializable)
            putExtra("position", position)
            putExtra("parkCode", parkCode)
        }
        activity.startActivity(intent)
    }

    private fun Activity.startMediaPlayerActivity(
        multiMedia: TimedItem,
        params: MediaPlayerParams,
        activity: Activity,
    ) {
        // With a null category no screen opens and the call returns quietly, though bindPlace has
        // already built the params.
        if (multiMedia.category != null) {
            AssetReader.startMediaPlayer(activity, data = params)
        }
    }

    // Runs the block only when the held context is an Activity.
    private fun withActivity(block: (Activity) -> Unit) {
        // Whether and when the block runs is up to ActivityHolder; this method only narrows the
        // FragmentActivity to Activity.
        withContext { context ->
            (context as? Activity)?.let(block)
        }
    }

    /**
     * Public, so callers can reach the held FragmentActivity; inside this class it is used only
     * through withActivity.
     */
    fun withContext(block: (FragmentActivity) -> Unit) {
        runner.withActivity(block)
    }
}
