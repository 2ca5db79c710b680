/*
 * Feeds a RecyclerView with park images. setImages replaces the list and the park code and redraws
 * everything. Each bind passes one image, the shared code and the load listener to its holder.
 * isImageLoadedAt asks the holder at a position whether its view now shows a bitmap. It can do
 * this only through the RecyclerView reference kept while the adapter is attached.
 */
package app.images

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.DataImageResponse
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.RequestListener
import contract.ImageItemContract

class ImageCarouselAdapter(
    private val contextProvider: () -> Context?,
    private val imageLoader: RequestListener<Drawable>?,
    private val itemContract: ImageItemContract,
) : RecyclerView.Adapter<ImageViewHolder>() {
    private var recyclerView: RecyclerView? = null
    private var images: List<DataImageResponse> = emptyList()
    /**
     * Empty until setImages runs. The same code is applied to every image in the list.
     */
    private var parkCode: String = ""

    fun setImages(
        images: List<DataImageResponse>,
        parkCode: String,
    ) {
        this.images = images
        this.parkCode = parkCode
        // Full redraw, because the whole list is swapped at once without diffing old and new
        // items.
        notifyDataSetChanged()
    }

    fun isImageLoadedAt(position: Int): Boolean {
        // Returns false when the adapter is detached, when no holder is laid out at that position
        // (for example, it is scrolled off-screen), or when the holder is another type.
        val viewHolder = recyclerView?.findViewHolderForAdapterPosition(position) as? ImageViewHolder
        return viewHolder?.hasBitmap() ?: false
    }

    override fun getItemCount(): Int = images.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(
        holder: ImageViewHolder,
        position: Int,
    ) {
        // Indexing is safe only because RecyclerView never asks for positions at or past
        // getItemCount.
        holder.bindImage(images[position], parkCode, imageLoader)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Identity check, so detaching from some other RecyclerView leaves the current reference
        // in place.
        if (this.recyclerView === recyclerView) {
            this.recyclerView = null
        }
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ImageViewHolder =
        ImageViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.photo_motion,
                parent,
                false,
            ),
            contextProvider,
            itemContract,
        )
}
