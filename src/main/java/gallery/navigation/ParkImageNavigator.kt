/*
 * Turns gallery presenter requests into actions on the hosting gallery activity: closing finishes
 * it, and opening the carousel starts the park image carousel activity with the images, selected
 * position and park code as intent extras. Both requests go through runWithContext, which hands
 * the work to an ActivityHolder built around the activity given to the constructor, so neither
 * action touches the activity directly.
 */
package gallery.navigation

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import app.amenities2.ParkInfo as ImagePreviewGroup
import gov.fendabex.mobileapp.ui.gallery.view.GalleryScreenActivity
import gov.fendabex.mobileapp.ui.images.park.ParkImageCarousalActivity
import java.io.Serializable
import ui.lifecycle.ActivityHolder

internal class ParkImageNavigator(activity: GalleryScreenActivity) : GalleryPresenter,
    LifecycleObserver {
    private val activityHolder = ActivityHolder(activity)
    override fun close(): Unit = runWithContext(block = ::finishActivity)
    override fun openCarousel(
        images: List<ImagePreviewGroup>,
        position: Int,
        parkCode: String?
    ): Unit = runWithContext {
        launchCarousel(images, position, parkCode, it)
    }

    fun runWithContext(block: (FragmentActivity) -> Unit) {
        activityHolder.withActivity(block)
    }

    private fun finishActivity(context: FragmentActivity) = context.finish()
    private fun launchCarousel(
        images: List<ImagePreviewGroup>,
        position: Int,
        parkCode: String?,
        context: FragmentActivity
    ) = context.startActivity(
        Intent(context, ParkImageCarousalActivity::class.java).apply {
            // The list is passed through a cast, so the list the caller supplies must implement
            // Serializable at runtime or the cast throws before the activity starts.
            putExtra("parkPreviewImages", images as Serializable)
            putExtra("position", position)
            // The park code may be null, and it is put in the intent as null rather than left out.
            putExtra("parkCode", parkCode)
        }
    )
}
