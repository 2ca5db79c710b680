/*
 * Turns image callbacks into screen launches from a guided-tours activity. A selected image opens
 * the image carousel showing just that image. The other three callbacks open place details for an
 * id, each with a different place type: place, campground or visitor center. Every launch also
 * carries the park code. All launches go through the held activity, so once onDismiss clears it,
 * each callback does nothing.
 */
package app.park.navigation2

import android.content.Intent
import android.os.Parcelable
import app.amenities2.ParkInfo
import app.park.imagecallbacks.ImageActionCallbacks
import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse
import gov.fendabex.mobileapp.ui.images.park.ParkImageCarousalActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.NewPlaceDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.GuidedToursActivity
import java.io.Serializable

class ParkNavigator(private var activity: GuidedToursActivity?) : ImageActionCallbacks {
    override fun onDismiss() {
        // Once the activity is gone, every later callback is a no-op through its ?.let guard.
        activity = null
    }

    override fun onImageSelected(image: DataParkImageResponse, parkCode: String) {
        activity?.let { context ->
            val previewImages = listOf(image).map {
                // The one image becomes a one-element ParkInfo list, built from credit, alt text,
                // title, caption and url in that order.
                ParkInfo(
                    it.credit,
                    it.altText,
                    it.title,
                    it.caption,
                    it.url
                )
            }
            val i = Intent(context, ParkImageCarousalActivity::class.java)
            // The cast selects the Serializable overload of putExtra for the list.
            i.putExtra("parkPreviewImages", previewImages as Serializable)
            // Position 0 is the only valid index, because the list holds exactly one image.
            i.putExtra("position", 0)
            i.putExtra("parkCode", parkCode)
            context.startActivity(i)
        }
    }

    override fun onImageShared(id: String, parkCode: String) {
        activity?.let { context ->
            val i = Intent(context, NewPlaceDetailsActivity::class.java)
            i.putExtra("place_id", id)
            // Shared images open as a general place. Title and description changes open the same
            // screen as campground and visitor center.
            i.putExtra("place_type", PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.PLACE as Parcelable)
            i.putExtra("parkCode", parkCode)
            context.startActivity(i)
        }
    }

    override fun onImageTitleChanged(id: String, parkCode: String) {
        activity?.let { context ->
            val i = Intent(context, NewPlaceDetailsActivity::class.java)
            i.putExtra("place_id", id)
            i.putExtra("place_type", PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.CAMPGROUNDS as Parcelable)
            i.putExtra("parkCode", parkCode)
            context.startActivity(i)
        }
    }

    override fun onImageDescriptionChanged(id: String, parkCode: String) {
        activity?.let { context ->
            val i = Intent(context, NewPlaceDetailsActivity::class.java)
            i.putExtra("place_id", id)
            i.putExtra("place_type", PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.VISITOR_CENTER as Parcelable)
            i.putExtra("parkCode", parkCode)
            context.startActivity(i)
        }
    }
}
