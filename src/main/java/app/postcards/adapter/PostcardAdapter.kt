/*
 * Shows gallery pictures as square, selectable thumbnails in a RecyclerView for choosing postcard
 * images. Selection state lives in the injected IndexTracker. Binding reads that state to show
 * each tick icon, and a tap toggles the tick and reports the position back. Selecting a new image
 * is refused with a toast once the tracker reports the limit of 4. Images are loaded with Glide at
 * imageSize, and their loads are cleared when views are recycled.
 */
package app.postcards.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TwoImageBinding
import app.ui.selection.IndexTracker
import app.ui2.setDebouncedClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import gallery4.GalleryPicture
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardActivity

class PostcardAdapter(
    private val context: Context,
    private val imageSize: Int,
    private val itemContract: IndexTracker,
    ) : RecyclerView.Adapter<PostcardViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 until setItems is called.
     */
    private var items: List<GalleryPicture> = emptyList()

    /**
     * Treats a tracker value of 4 or more as full; this is the same 4 passed into the error
     * message.
     */
    private fun isMaxReached(): Boolean = itemContract.getPosition() >= 4

    // Only a PostcardActivity is checked for being destroyed or finishing
    private fun isContextAlive(context: Context?): Boolean {
        return !(context == null || (context is PostcardActivity && (context.isDestroyed || context.isFinishing)))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostcardViewHolder {
        val binding = TwoImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PostcardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PostcardViewHolder, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: PostcardViewHolder, position: Int) {
        // Every image is forced to imageSize square with a left margin from R.dimen.x5, matching
        // the Glide override size.
        with(holder.postcardImage.layoutParams as ConstraintLayout.LayoutParams) {
            width = imageSize
            height = imageSize
            leftMargin = context.resources.getDimension(R.dimen.x5).toInt()
        }

        loadImage(position, holder)
        // The tick is set from the tracker on every bind, so a recycled holder never keeps a
        // previous item's tick.
        holder.tickIcon.visibility = if (itemContract.isSelectedAt(position)) View.VISIBLE else View.GONE
        holder.postcardImage.setDebouncedClickListener {
            toggleSelection(holder, position)
        }
    }

    private fun toggleSelection(holder: PostcardViewHolder, position: Int) {
        // The tick's visibility serves as the selection flag for the tap. A hidden tick means
        // select; a visible one means deselect. Both paths call setPosition with the same
        // position.
        if (holder.tickIcon.visibility == View.GONE) {
            if (!isMaxReached()) {
                holder.tickIcon.announceForAccessibility(context.resources.getString(R.string.selected_postcard))
                holder.tickIcon.isVisible = true
                itemContract.setPosition(position)
            } else {
                // When the limit is reached the tick stays hidden and the tracker is not told.
                Toast.makeText(
                    context,
                    context.getString(R.string.lbl_error_message, 4),
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            holder.tickIcon.announceForAccessibility(context.resources.getString(R.string.unselected_postcard))
            holder.tickIcon.isVisible = false
            itemContract.setPosition(position)
        }
    }

    private fun loadImage(position: Int, holder: PostcardViewHolder) {
        if (!isContextAlive(context)) return
        // Skipped when no items are set, so the view keeps whatever it showed before.
        if (items.isNotEmpty()) {
            Glide.with(context)
                .load(items[position].path)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(
                    RequestOptions()
                        .placeholder(R.color.placeholder)
                        .error(R.color.placeholder)
                        .fallback(R.color.placeholder)
                        .override(imageSize, imageSize)
                        .centerCrop()
                )
                .into(holder.postcardImage)
        }
    }

    /**
     * Replaces the list by reference; no change notification is sent from this method.
     */
    fun setItems(items: List<GalleryPicture>) {
        this.items = items
    }
    override fun getItemCount(): Int = items.size

    override fun onViewRecycled(holder: PostcardViewHolder) {
        // Cancels any pending Glide load for the recycled view so that a late image does not land
        // in a reused holder.
        Glide.with(holder.postcardImage.context.applicationContext).clear(holder.postcardImage)
        super.onViewRecycled(holder)
    }
}
