package app.park.carousel

import android.graphics.drawable.BitmapDrawable
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import app.amenities2.ParkImageLoader
import app.amenities2.ParkInfo
import app.imagemodel.ImageType
import app.park.images.fromPlaceImage
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.RequestListener
import app.ui.binding.PhotoMotionBinding
import com.github.chrisbanes.photoview.PhotoView
import gov.fendabex.mobileapp.R
import transition.ImageTransitionHelper
import contract.ImageItemContract

/** The layout's PhotoView and its MotionLayout container. */
private val PhotoMotionBinding.imgPhoto get() = imageView
private val PhotoMotionBinding.imgPhotoContainer get() = motionLayout

/**
 * Provides a reference to the views for each data item.
 */
class ParkImageViewHolder(
        private val binding: PhotoMotionBinding,
        itemContract: ImageItemContract)
    : RecyclerView.ViewHolder(binding.root) {

    /**
     * One helper per holder is reused across every rebind of recycled views.
     */
    private val transitionHelper: ImageTransitionHelper = ImageTransitionHelper(itemContract)

    /*
        Loads the image into the photo view and sets its description.
     */
    fun bindImage(
        image: ParkInfo,
        forceParkName: String?,
        imageLoader: RequestListener<Drawable>?
    ) {
        val displayImage = fromPlaceImage(
            image,
            ImageType.HighLevel,
            forceParkName,
            R.drawable.empty_image,
            false
        )
        ParkImageLoader(itemView.context).display(
            binding.imgPhoto,
            displayImage,
            imageLoader,
            false
        )

        // The label becomes the screen reader text for the photo.
        binding.imgPhoto.contentDescription = image.label
        // The transition is prepared again on each bind because holders are recycled between
        // items.
        prepareTransition(binding.imgPhotoContainer, binding.imgPhoto)
    }

    /*
        Sets up the transition for the photo inside its container
    */
    fun prepareTransition(container: MotionLayout, imageHolder: PhotoView) {
        transitionHelper.transition(container, imageHolder)
    }

    /**
     * @return true if this view has added an actual bitmap to the image view
     * false if not
     */
    fun hasBitmap(): Boolean {
        val photoView = binding.imgPhoto
        // A null drawable or any non-bitmap drawable, such as a placeholder, gives false.
        return photoView.drawable is BitmapDrawable
    }

}
