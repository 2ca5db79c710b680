/*
 * Shows a guided tour's stops in a RecyclerView. Entries of type 2 become direction rows, and
 * every other type becomes a stop card with audio controls. The stops list is shared and changed
 * in place: playbackListener writes isAudioPlaying on the stop at the player's index, and cards
 * read that flag when they are rebound. expandedIndex, playingIndex and playedIndex start from the
 * constructor and can be read back through their getters. attachTo installs the adapter and is the
 * only place where autoPlay starts audio, and it does so once.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import app.park.imagecallbacks.ImageActionListener
import app.tours5.AudioPlayer
import app.tours5.PlaceType
import app.tours5.TourAudioPlayer
import app.ui.binding.ItemTourStopDirectionBinding
import app.ui.binding.ItemTourStopPlaceBinding
import gov.fendabex.mobileapp.park.data.response.tour.TourStopsResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.GuidedToursActivity

/**
 * The guided tour's stop carousel: a card for each stop (type 1) with its audio controls, and the
 * directions to the next stop (type 2) between two cards. Audio plays through [player]; the
 * indices of the expanded, playing and last played cards survive a restore through the
 * constructor.
 */
class GuidedToursAdapter(
    private val context: Context,
    private val isAudioTour: Boolean,
    private var autoPlay: Boolean,
    private val tourTitle: String,
    private val parkCode: String,
    private val stops: ArrayList<TourStopsResponse>,
    private val host: GuidedToursActivity,
    private val stopActions: ImageActionListener,
    private val listener: GuidedToursListener,
    private val audioClickListener: AudioClickListener,
    private val player: TourAudioPlayer,
    private var expandedIndex: Int,
    private var playingIndex: Int,
    private var playedIndex: Int,
    private val progress: Int,
    private val duration: Long,
    private val fadeAlphaListener: (Float) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Told to show a stop's details. */
    interface GuidedToursListener {
        /**
         * Reached from explore when the stop's asset type maps to no PlaceType; it gets the stop's
         * own id, not its asset id.
         */
        fun showStopDetails(stopId: String?)
    }

    /** Told when a stop's playback is to stop. */
    interface AudioClickListener {
        /**
         * Called when a card's play button is pressed while its stop is already playing; the
         * adapter does not pause the player itself.
         */
        fun onStopPlaybackRequested(tourStop: TourStopsResponse)
    }

    /** The position of the selected stop, -1 while none is selected. */
    val selectedPosition: Int get() = stops.indexOfFirst { it.isSelected }

    /**
     * Handed to player.play with the stop's index, so changes come back by index. On play, the
     * index becomes both playing and last played. On stop, playingIndex clears only if it still
     * holds that index: if stop 3 reports stopping after stop 5 started, playingIndex stays 5.
     */
    private val playbackListener = object : AudioPlayer.PlaybackListener {
        override fun onPlaybackChanged(isPlaying: Boolean, index: Int) {
            // getOrNull skips the flag for an index outside the list.
            stops.getOrNull(index)?.isAudioPlaying = isPlaying
            if (isPlaying) {
                playingIndex = index
                playedIndex = index
            } else if (playingIndex == index) {
                playingIndex = -1
            }
            // 1f while playing and 0f otherwise; the caller's lambda decides what fades.
            fadeAlphaListener(if (isPlaying) 1f else 0f)
            notifyItemChanged(index)
        }
    }

    fun expandedIndex() = expandedIndex

    fun playingIndex() = playingIndex

    fun playedIndex() = playedIndex

    /**
     * False both for a position outside the list and for a stop that is not playing.
     */
    fun isAudioPlaying(position: Int) = stops.getOrNull(position)?.isAudioPlaying == true

    /** Shows the stops in [recyclerView] and, when the tour opened with its audio, plays the selected stop. */
    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.adapter = this
        if (autoPlay) {
            // Cleared before playing, so a later attachTo does not start audio again.
            autoPlay = false
            // The selected stop, else the first stop of type 1. For example, types 2, 1, 1 with
            // none selected play index 1; if no stop has type 1, nothing plays.
            val index = selectedPosition.takeIf { it >= 0 } ?: stops.indexOfFirst { it.type == 1 }
            if (index >= 0) play(index, 0L)
        }
    }

    fun stopAudio() {
        // Pauses only when this adapter records a playing card; with playingIndex -1 the request
        // is dropped.
        if (playingIndex >= 0) player.pause()
    }

    private fun play(index: Int, position: Long) {
        val stop = stops[index]
        // The local file comes before the remote one; a stop with neither plays nothing and asks
        // for no permission.
        val url = stop.localAudioUrl ?: stop.audioFileUrl ?: return
        host.requestNotificationPermission()
        // false: a new item starts, the same item resumes (true would make a repeated request pause it).
        player.play(context, resolveAudioUrl(stop, url), false, playbackListener, index, position)
    }

    private fun togglePlayback(index: Int) {
        val stop = stops[index]
        if (stop.isAudioPlaying) {
            audioClickListener.onStopPlaybackRequested(stop)
        } else {
            // The card being played becomes the expanded one, which the host reads through
            // expandedIndex().
            expandedIndex = index
            // A restored card resumes where it stood when the state was saved.
            val position = if (index == playedIndex && progress > 0) duration * progress / 100 else 0L
            play(index, position)
        }
    }

    private fun explore(stop: TourStopsResponse) {
        // A stop without an asset id has nothing to explore, so the tap is dropped, including the
        // details fallback.
        val id = stop.assetId ?: return
        // A null asset type is passed as an empty string.
        when (PlaceType.fromType(stop.assetType.orEmpty())) {
            PlaceType.PLACE -> stopActions.onImageShared(id, parkCode)
            PlaceType.CAMPGROUNDS -> stopActions.onImageTitleChanged(id, parkCode)
            PlaceType.VISITOR_CENTER -> stopActions.onImageDescriptionChanged(id, parkCode)
            null -> listener.showStopDetails(stop.id)
        }
    }

    override fun getItemCount() = stops.size

    /**
     * The stop's type is also the view type, so this value and the check for 2 in
     * onCreateViewHolder must agree.
     */
    override fun getItemViewType(position: Int) = stops[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 2) {
            DirectionViewHolder(ItemTourStopDirectionBinding.inflate(inflater, parent, false))
        } else {
            StopViewHolder(ItemTourStopPlaceBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val stop = stops[position]
        when (holder) {
            is StopViewHolder -> holder.bind(stop, position)
            is DirectionViewHolder -> holder.bind(stop)
        }
    }

    inner class StopViewHolder(private val binding: ItemTourStopPlaceBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(stop: TourStopsResponse, position: Int) = with(binding) {
            stopTitle.text = stop.assetName
            stopDescription.text = stop.significance
            // Audio controls show only on an audio tour whose stop has a non-empty url, taking the
            // local url first when it is not null.
            val hasAudio = isAudioTour && !(stop.localAudioUrl ?: stop.audioFileUrl).isNullOrEmpty()
            val audioVisibility = if (hasAudio) View.VISIBLE else View.GONE
            listOf(playButton, rewindButton, forwardButton, seekBar).forEach { it.visibility = audioVisibility }
            playButton.setImageResource(
                if (stop.isAudioPlaying) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play
            )
            playButton.setOnClickListener { togglePlayback(position) }
            // Rewind and forward act on whatever the player holds, whichever card's button is
            // tapped.
            rewindButton.setOnClickListener { player.rewind() }
            forwardButton.setOnClickListener { player.fastForward() }
            // The previous bind's listener may still be attached when this is set, but fromUser is
            // false, so no seek follows.
            seekBar.progress = stop.progress
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Only a drag by the user on a card whose stop is playing seeks; progress set
                    // in code does not.
                    if (fromUser && stop.isAudioPlaying) player.seekToPercent(progress.toFloat())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
            // The transcript button shows only when the transcript has non-blank text.
            transcriptButton.visibility = if (stop.audioTranscript.isNullOrBlank()) View.GONE else View.VISIBLE
            transcriptButton.setOnClickListener { host.showAudioTranscription(stop.audioTranscript) }
            exploreButton.setOnClickListener { explore(stop) }
            mapButton.visibility = View.GONE
        }
    }

    /**
     * Not an inner class, since it uses nothing from the adapter.
     */
    class DirectionViewHolder(private val binding: ItemTourStopDirectionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(stop: TourStopsResponse) = with(binding) {
            directionTitle.text = stop.assetName
            directionDescription.text = stop.directionsToNextStop
        }
    }
}
