/*
 * Shows a tour's stops as two kinds of cards in one list: places, with play, rewind, forward,
 * seek, transcript, explore and map controls, and directions, with a title and a text. Each item's
 * subtype picks a layout, the layout picks a holder, and the holder binds the item. Play, rewind,
 * forward and seek go to callbacks, while transcript, explore and map go to the three lambdas.
 * Submitted lists are diffed first by stop id, then by equality.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemTourStopDirectionBinding
import app.ui.binding.ItemTourStopPlaceBinding
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui.Tour

/**
 * The cards of the non-geo tour carousel: a place card with its audio controls and links, and a
 * directions card between two places. The audio controls report to [callbacks].
 */
class TourAdapter(
    private val callbacks: TourStopListener,
    private val onExploreClicked: (Tour.Stop.Place) -> Unit,
    private val onMapRouteClicked: (Tour.Stop.Place) -> Unit,
    private val onAudioDescriptionClicked: (Tour.Stop.Place) -> Unit,
) : ListAdapter<Tour.Stop, RecyclerView.ViewHolder>(StopDiff()) {

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can tell the two
     * cards apart without separate constants.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is Tour.Stop.Place -> R.layout.item_tour_stop_place
        is Tour.Stop.Direction -> R.layout.item_tour_stop_direction
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the place layout gets a direction card; this is right only
        // while getItemViewType yields just these two values.
        return if (viewType == R.layout.item_tour_stop_place) {
            PlaceViewHolder(ItemTourStopPlaceBinding.inflate(inflater, parent, false))
        } else {
            DirectionViewHolder(ItemTourStopDirectionBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because a position's view type and its stop both come from getItem for
        // that same position.
        when (val stop = getItem(position)) {
            is Tour.Stop.Place -> (holder as PlaceViewHolder).bind(stop)
            is Tour.Stop.Direction -> (holder as DirectionViewHolder).bind(stop)
        }
    }

    /**
     * Inner, so that its clicks can reach the adapter's callbacks and lambdas.
     */
    inner class PlaceViewHolder(private val binding: ItemTourStopPlaceBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Every listener is set again on each bind: a recycled holder must stop acting on the
         * place it showed before, and each lambda captures the current place.
         */
        fun bind(place: Tour.Stop.Place) = with(binding) {
            stopTitle.text = place.title
            stopDescription.text = place.description
            // Pause shows only when media exists and is playing; with no media the card counts as
            // stopped.
            playButton.setImageResource(
                if (place.media?.isPlaying == true) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play
            )
            playButton.setOnClickListener { callbacks.onPlaceSelected(place) }
            // The rewind and forward buttons report onEmpty and onLoaded on callbacks, without the
            // place.
            rewindButton.setOnClickListener { callbacks.onEmpty() }
            forwardButton.setOnClickListener { callbacks.onLoaded() }
            // Progress is truncated, so 42.9 becomes 42, and is 0 without media or progress. This
            // set runs before the new listener is attached, but fromUser is false for it, so the
            // old listener reports nothing.
            seekBar.progress = place.media?.progress?.toInt() ?: 0
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Only drags by the user reach callbacks, as a float.
                    if (fromUser) callbacks.onRotationChanged(progress.toFloat())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
            // Disabled when the transcript is null, empty or only whitespace.
            transcriptButton.isEnabled = !place.audioTranscript.isNullOrBlank()
            transcriptButton.setOnClickListener { onAudioDescriptionClicked(place) }
            exploreButton.setOnClickListener { onExploreClicked(place) }
            mapButton.setOnClickListener { onMapRouteClicked(place) }
        }
    }

    /**
     * Nested rather than inner, since it uses nothing of the adapter.
     */
    class DirectionViewHolder(private val binding: ItemTourStopDirectionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(direction: Tour.Stop.Direction) = with(binding) {
            directionTitle.text = direction.title
            directionDescription.text = direction.description
        }
    }

    private class StopDiff : DiffUtil.ItemCallback<Tour.Stop>() {
        /**
         * The same id means the same stop, so its card is updated in place and not removed and
         * re-added.
         */
        override fun areItemsTheSame(oldItem: Tour.Stop, newItem: Tour.Stop) = oldItem.id == newItem.id

        /**
         * When == reports a difference for a stop with the same id, that card is bound again.
         */
        override fun areContentsTheSame(oldItem: Tour.Stop, newItem: Tour.Stop) = oldItem == newItem
    }
}
