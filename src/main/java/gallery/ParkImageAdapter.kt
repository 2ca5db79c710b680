/*
 * Supplies a RecyclerView with one image card per URL, in list order. On each bind, the card's
 * image view goes to a fresh ParkImageLoader together with an ImageUiModel. That model carries the
 * adapter's park code, the low-level image type and a gray background resource.
 */
package gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.amenities2.ParkImageLoader
import app.imagemodel.ColorSource
import app.imagemodel.ImageType
import app.imagemodel.ImageUiModel
import app.ui.binding.ImageCardBinding
import gov.fendabex.mobileapp.R

class ParkImageAdapter(
    private val listOfUrls: List<String>,
    private val parkCode: String
) : RecyclerView.Adapter<ParkImageAdapter.ImageViewHolder>() {
    inner class ImageViewHolder(
        private val binding: ImageCardBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        fun loadImage(url: String) {
            // A new loader is built on every bind, from the context captured when the holder was
            // created.
            val loader = ParkImageLoader(context)

            loader.display(binding.imageView, ImageUiModel(
                parkCode = parkCode,
                imageUrl = url,
                imageType = ImageType.LowLevel,
                backgroundColor = ColorSource.ResourceColor(R.color.park_gray)
            ))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // attachToRoot is false because RecyclerView adds the inflated card to the parent itself.
        val binding = ImageCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ImageViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // position always lies within 0 until getItemCount(), so the list index is in range.
        holder.loadImage(listOfUrls[position])
    }

    override fun getItemCount() = listOfUrls.size
}
