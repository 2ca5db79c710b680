package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.fragments

import android.view.View
import app.amenities2.ParkInfo
import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse

/**
 * Opens the banner's images in the image gallery, from the first one. tempImages is refilled
 * from images on each tap; the gallery gets a serializable list of ParkInfo copies.
 */
class ParkImageClickListener(
    private val tempImages: ArrayList<DataParkImageResponse>,
    private val images: List<DataParkImageResponse>,
    private val fragment: AssetsListingFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        tempImages.clear()
        tempImages.addAll(images)
        // The carousel reads ParkInfo items (credit, alt text, title, caption, url), as the tour
        // screens build them.
        fragment.getPresenter().openImageGallery(
            tempImages.map { ParkInfo(it.credit, it.altText, it.title, it.caption, it.url) }, 0, fragment.parkCode)
    }
}
