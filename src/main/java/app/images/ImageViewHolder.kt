package app.images

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PhotoMotionBinding
import com.github.chrisbanes.photoview.PhotoView
import imagecontract.ImageItemContract
import imageloading.ImageLoader
import app.park.images.toImageUi
import app.amenities2.ParkImageLoader
import app.imagemodel.ImageLevel
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.DataImageResponse
import transition.ImageTransitionHelper

class ImageViewHolder(
    private val binding: PhotoMotionBinding,
    private val contextProvider: () -> Context?,
    itemContract: ImageItemContract,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * One transition helper per holder, reused across binds.
     */
    private val itemPresenter = ImageTransitionHelper(itemContract)

    fun bindImage(
        image: DataImageResponse,
        parkCode: String,
        imageLoader: ImageLoader?,
    ) {
        // Always requests the high-resolution level, with no fallback URL.
        val imageUi =
            image.toImageUi(
                level = ImageLevel.HIGH,
                parkCode = parkCode,
                highResPlaceholderRes = R.drawable.placeholder_image_default,
                lowResUrlPlaceholder = "https://www.parks.example",
                fallbackUrl = null,
            )
        // A new loader per bind, given whatever the provider returns now, which may be null.
        ParkImageLoader(contextProvider()).display(
            imageHolder = binding.imgPhoto,
            imageUi = imageUi,
            imageLoader = imageLoader,
        )
        // Set on every bind so a recycled holder doesn't keep the previous image's description.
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
     * True only for a BitmapDrawable; any other drawable type reports false.
     */
    fun hasBitmap(): Boolean = binding.imgPhoto.drawable is BitmapDrawable
}
