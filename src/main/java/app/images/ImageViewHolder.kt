/*
 * Shows one park image in a zoomable PhotoView inside a MotionLayout. bindImage turns the API
 * response into a UI model with park styling and a default placeholder. It then loads the model
 * through ParkImageLoader with the caller's listener, sets the alt text and runs the transition
 * helper. hasBitmap lets the adapter check whether loading has put a bitmap into the view.
 */
package app.images

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PhotoMotionBinding
import com.github.chrisbanes.photoview.PhotoView
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.RequestListener
import contract.ImageItemContract
import app.park.images.fromImageResponse
import app.amenities2.ParkImageLoader
import app.imagemodel.ImageType
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.DataImageResponse
import transition.ImageTransitionHelper

/** The layout's PhotoView and its MotionLayout container. */
private val PhotoMotionBinding.imgPhoto get() = imageView
private val PhotoMotionBinding.imgPhotoContainer get() = motionLayout

class ImageViewHolder(
    private val binding: PhotoMotionBinding,
    private val contextProvider: () -> Context?,
    itemContract: ImageItemContract,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * One transition helper per holder, reused on every rebind of this row.
     */
    private val itemPresenter = ImageTransitionHelper(itemContract)

    fun bindImage(
        image: DataImageResponse,
        parkCode: String,
        imageLoader: RequestListener<Drawable>?,
    ) {
        // copy keeps everything fromImageResponse built and overrides only the placeholder image.
        val imageUi =
            fromImageResponse(
                item = image,
                imageType = ImageType.PARK,
                parkCode = parkCode,
                defaultBackground = R.color.nps_green,
                // The API's image paths are relative to the site; -Dnps.site.baseUrl points it elsewhere.
                urlPrefix = System.getProperty("nps.site.baseUrl", "https://www.parks.example"),
            ).copy(placeholderImage = R.drawable.placeholder_image_default)
        // Falls back to the row view's own context when the provider returns null.
        ParkImageLoader(contextProvider() ?: binding.root.context).display(
            imageView = binding.imgPhoto,
            model = imageUi,
            listener = imageLoader,
        )
        binding.imgPhoto.contentDescription = image.altText
        showImage(binding.imgPhotoContainer, binding.imgPhoto)
    }

    fun showImage(
        container: MotionLayout,
        imageHolder: PhotoView,
    ) = itemPresenter.transition(
        container,
        imageHolder,
    )

    /**
     * True only when the current drawable is a BitmapDrawable. A null drawable or any other
     * drawable type gives false.
     */
    fun hasBitmap(): Boolean = binding.imgPhoto.drawable is BitmapDrawable
}
