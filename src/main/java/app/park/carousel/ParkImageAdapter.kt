package app.park.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.amenities2.ParkInfo
import app.ui.binding.PhotoMotionBinding
import gov.fendabex.mobileapp.R
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.RequestListener
import contract.ImageItemContract

/**
 * Provides a binding from an app-specific data set to views that are displayed
 * within a [RecyclerView].
 */
class ParkImageAdapter(
        private val imageLoader: RequestListener<Drawable>?,
        itemContract: ImageItemContract)
    : RecyclerView.Adapter<ParkImageViewHolder>() {

    private var images = emptyList<ParkInfo>()
    private var parkName: String? = null
    private val itemContract: ImageItemContract = itemContract
    /**
     * Kept so isBitmapLoaded can find view holders. It is set on attach and cleared on detach.
     */
    private var recyclerView: RecyclerView? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParkImageViewHolder {
        val binding = DataBindingUtil.inflate<PhotoMotionBinding>(
            LayoutInflater.from(parent.context),
            R.layout.photo_motion,
            parent,
            false
        )

        return ParkImageViewHolder(binding, itemContract)
    }

    /**
     * Replaces the contents of a view (invoked by the layout manager)
     */
    override fun onBindViewHolder(holder: ParkImageViewHolder, position: Int) {
        holder.bindImage(images[position], parkName, imageLoader)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Clear only when the detaching view is the one stored, so a newer attachment is not lost.
        if (this.recyclerView === recyclerView) {
            this.recyclerView = null
        }
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * @return true if the view holder at this index shows a bitmap,
     * false if not or if there is no view holder for this index
     */
    fun isBitmapLoaded(index : Int): Boolean {
        // The result is false when the adapter is not attached, nothing is bound at that position,
        // or the holder is of another type.
        val viewHolder = recyclerView?.findViewHolderForAdapterPosition(index)
                as? ParkImageViewHolder ?: return false

        return viewHolder.hasBitmap()
    }

    /**
     * Gets the total size of the data set
     */
    override fun getItemCount(): Int { return images.size }

    /*
        Replaces the data set and refreshes the list
    */
    fun updateImages(
        images: List<ParkInfo>,
        forceParkName: String?
    ) {
        // The list is stored as given and read by index on every bind. The park name applies to
        // every item.
        this.images = images
        this.parkName = forceParkName
        // notify any registered observers that the data set has changed
        notifyDataSetChanged()
    }
}
