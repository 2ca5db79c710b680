package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.fragments

import android.view.View
import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse

/**
 * Opens the banner's images in the image gallery, from the first one. tempImages is refilled
 * from images on each tap, so the gallery gets a serializable copy.
 */
class ParkImageClickListener(
    private val tempImages: ArrayList<DataParkImageResponse>,
    private val images: List<DataParkImageResponse>,
    private val fragment: AssetsListingFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        tempImages.clear()
        tempImages.addAll(images)
        fragment.getPresenter().openImageGallery(tempImages, 0, fragment.parkCode)
    }
}
