/*
 * Lists tour stops in a RecyclerView, drawing the stop whose id matches the selected id with the
 * selected layout and all others with the regular one. getItemViewType returns a layout resource
 * id, and onCreateViewHolder turns that id back into the matching binding and holder. Both holders
 * show the stop name, a 1-based number and a thumbnail, and pass the stop id to the callback on
 * tap. DiffUtil decides which rows rebind after submitList.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemTourStopBinding
import app.ui.binding.ItemTourStopSelectedBinding
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.tour.TourStopsResponse
import app.amenities2.ParkImageLoader
import app.imagemodel.ColorSource
import app.imagemodel.ImageType
import app.imagemodel.ImageUiModel

class TourStopsAdapter(
    private val parkCode: String?,
    private val contextProvider: () -> Context,
    private val callback: (String) -> Unit
) : ListAdapter<TourStopsResponse, RecyclerView.ViewHolder>(TourStopDiffCallback()) {
    /**
     * setSelectedId stores this without notifying the adapter, so a row changes layout only when
     * it is rebound.
     */
    private var selectedId: String? = null

    fun setSelectedId(stopId: String?) {
        selectedId = stopId
    }

    override fun getItemViewType(position: Int) = when {
        // A null or blank selected id selects nothing, so a stop whose id is also blank keeps the
        // regular layout.
        getItem(position).id == selectedId && !selectedId.isNullOrBlank() -> R.layout.item_tour_stop_selected
        else -> R.layout.item_tour_stop
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val response = getItem(position)
        when (holder) {
            is TourStopViewHolder -> {
                holder.bind(response, callback)
            }
            is TourStopImageViewHolder -> {
                holder.bind(response, callback)
            }
        }
    }

    /**
     * viewType is one of the two layout ids returned by getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            R.layout.item_tour_stop -> {
                val binding = ItemTourStopBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                TourStopViewHolder(binding, parkCode, contextProvider)
            }

            R.layout.item_tour_stop_selected -> {
                val binding = ItemTourStopSelectedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                TourStopImageViewHolder(binding, parkCode, contextProvider)
            }

            else -> {
                // Reached only if viewType is neither tour stop layout.
                throw IllegalArgumentException("Unknown viewType: $viewType")
            }
        }


    /**
     * Holder for an unselected stop; it binds the same fields as the selected holder.
     */
    class TourStopViewHolder(
        private val binding: ItemTourStopBinding,
        private val parkCode: String?,
        private val contextProvider: () -> Context
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TourStopsResponse, callback: (String) -> Unit) {
            binding.root.setOnClickListener { onItemClicked(item, callback, it) }
            binding.subtitleText.text = item.assetName
            // The number comes from the adapter position, so the third row shows "3".
            binding.titleText.text = (bindingAdapterPosition + 1).toString()
            // A new loader is made on every bind, using the context from contextProvider and a
            // placeholder color behind the thumbnail.
            ParkImageLoader(contextProvider()).display(
                binding.ivMain,
                ImageUiModel(
                    parkCode = parkCode,
                    imageUrl = item.image?.url,
                    imageType = ImageType.THUMBNAIL,
                    backgroundColor = ColorSource.ResourceColor(R.color.placeholder_image),
                    withTransition = true
                )
            )
        }

        private fun onItemClicked(response: TourStopsResponse, callback: (String) -> Unit, view: View?) {
            // Stops without an id ignore taps.
            response.id?.let(callback::invoke)
        }
    }

    /**
     * Holder for the selected stop, inflated from the selected-stop layout.
     */
    class TourStopImageViewHolder(
        private val binding: ItemTourStopSelectedBinding,
        private val parkCode: String?,
        private val contextProvider: () -> Context
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TourStopsResponse, callback: (String) -> Unit) {
            binding.root.setOnClickListener { onItemClicked(item, callback, it) }
            binding.subtitleText.text = item.assetName
            binding.titleText.text = (bindingAdapterPosition + 1).toString()
            ParkImageLoader(contextProvider()).display(
                binding.ivMain,
                ImageUiModel(
                    parkCode = parkCode,
                    imageUrl = item.image?.url,
                    imageType = ImageType.THUMBNAIL,
                    backgroundColor = ColorSource.ResourceColor(R.color.placeholder_image),
                    withTransition = true
                )
            )
        }

        private fun onItemClicked(response: TourStopsResponse, callback: (String) -> Unit, view: View?) {
            // Like the regular holder, forwards only a non-null id.
            response.id?.let(callback::invoke)
        }
    }

    class TourStopDiffCallback : DiffUtil.ItemCallback<TourStopsResponse>() {
        override fun areContentsTheSame(oldItem: TourStopsResponse, newItem: TourStopsResponse): Boolean {
            // Contents match only when isSelected and full equality both hold, so a changed
            // selection flag or any other field rebinds the row.
            return oldItem.isSelected == newItem.isSelected && oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: TourStopsResponse, newItem: TourStopsResponse): Boolean {
            // Rows are matched by id; two stops with null ids count as the same item.
            return oldItem.id == newItem.id
        }
    }
}
