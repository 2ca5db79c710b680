/*
 * Audio player view for an AR scene, wrapping a MediaPlaybackController. bindAudio sets the title,
 * the transcript button and the URL; setAudio connects the controller, loads that one item and
 * starts playback. Progress callbacks drive the seek bar and time labels unless the user is
 * dragging, with isSeeking shared between the seek bar listener and progressListener. Lifecycle
 * callbacks pause on pause, resume only if playback was running before, and release the controller
 * on destroy; the view registers itself as an observer while attached.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.custom

import analytics.context.ResourceType
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import app.tracking.ScreenTracking.ParkEntity
import app.media.player.MediaPlaybackController
import app.ui.binding.MediaItemBinding
import app.ui2.setDebouncedClickListener
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.ar.scene.ArScene
import kotlin.math.roundToInt

class ArPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle), DefaultLifecycleObserver {
    private val binding = MediaItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    private val playerController = MediaPlaybackController(context, null)

    private var currentUrl: String? = null
    /**
     * True between the start and stop of a seek bar drag; progress updates are dropped meanwhile
     * so the thumb is not pulled back under the finger.
     */
    private var isSeeking = false

    private var isPlaying = false
    /**
     * Captured in onPause so that onResume restarts only playback that the lifecycle pause
     * interrupted.
     */
    private var wasPlayingBeforePause = false

    private val progressListener = object : MediaPlaybackController.PlayerListener {
        override fun onProgress(progress: Float) {
            if (!isSeeking) {
                val duration = playerController.duration
                // progress is treated as a percentage of duration. Example: progress 25 with
                // duration 200_000 gives position 50_000 and labels "0:50" and "-2:30".
                binding.seekBar.progress = progress.roundToInt()
                val (position, remaining) = formatTimeLabels(
                    ((progress / 100f ) * duration).toLong(),
                    duration,
                )
                binding.titleText.setText(position)
                binding.subtitleText.setText(remaining)
            }
        }

        override fun onPlayWhenReadyChanged(isPlaying: Boolean, state: Int) {
            // Mirrors the controller's play-when-ready flag; onPause and onResume read it.
            this@ArPlayer.isPlaying = isPlaying
            binding.btnStartStop.setImageResource(
                when (isPlaying) {
                    true -> R.drawable.ic_player_pause
                    false -> R.drawable.ic_ar_play
                },
            )
        }

        override fun onPlaybackStateChanged(state: Int) {}

        override fun onPlayerError(error: PlaybackException) {}
    }

    init {
        setupControls()
    }

    fun bindAudio(audio: ArScene.Audio, onTranscriptionClick: (String?) -> Unit) {
        val hasTitle = !audio.title.isNullOrBlank()
        binding.tvTitle.apply {
            visibility = if (hasTitle) View.VISIBLE else View.GONE
            if (hasTitle) text = audio.title
        }
        // Constraints are redone on each bind so the layout matches whether a title is present.
        applyTitleLayout(hasTitle)

        // The transcript button is visible only for a non-blank transcript; its click listener is
        // replaced on each bind and passes the transcript as it is.
        if (!audio.transcript.isNullOrBlank()) {
            binding.audioDescBtn.isVisible = true
        } else {
            binding.audioDescBtn.isVisible = false
        }
        binding.audioDescBtn.setDebouncedClickListener {
            onTranscriptionClick(audio.transcript)
        }

        setAudio(audio.url)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewTreeLifecycleOwner()
            ?.lifecycle
            ?.addObserver(this)
    }

    override fun onDetachedFromWindow() {
        findViewTreeLifecycleOwner()
            ?.lifecycle
            ?.removeObserver(this)
        super.onDetachedFromWindow()
    }

    override fun onResume(owner: LifecycleOwner) {
        // Resumes only when a URL has been loaded, playback was running at pause, and it is not
        // already playing; the flag is cleared either way so a later resume does not restart it.
        if (currentUrl != null && wasPlayingBeforePause && !isPlaying) {
            playerController.togglePlayback(0)
        }
        wasPlayingBeforePause = false
    }

    override fun onPause(owner: LifecycleOwner) {
        wasPlayingBeforePause = isPlaying
        playerController.pause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Releases the controller and unregisters, since the owner's lifecycle has ended.
        playerController.release()
        owner.lifecycle.removeObserver(this)
    }

    private fun setupControls() {
        binding.btnStartStop.setDebouncedClickListener {
            playerController.togglePlayback(0)
        }

        binding.btnRewind.setDebouncedClickListener {
            // Rewind and forward each skip by 15_000 per tap.
            playerController.rewind(15_000)
        }

        binding.btnForward.setDebouncedClickListener {
            playerController.fastForward(15_000)
        }

        binding.seekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    isSeeking = true
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    seekBar?.let {
                        // The final drag position is sent as a percentage before isSeeking is
                        // cleared, so progress updates resume afterwards.
                        playerController.seekToPercent(it.progress.toFloat())
                    }
                    isSeeking = false
                }
            },
        )
        val label = binding.speedTv
        label.text = formatSpeed(playerController.playbackSpeed)
        label.setDebouncedClickListener { view ->
            val popup = androidx.appcompat.widget.PopupMenu(view.context, label)
            popup.menuInflater.inflate(gov.fendabex.mobileapp.R.menu.media_player_speed, popup.menu)

            popup.setOnMenuItemClickListener { item: MenuItem ->
                when (item.itemId) {
                    gov.fendabex.mobileapp.R.id.ultra_slow -> playerController.setVolume(0.25f)
                    gov.fendabex.mobileapp.R.id.slow -> playerController.setVolume(0.5f)
                    gov.fendabex.mobileapp.R.id.medium_slow -> playerController.setVolume(0.75f)
                    gov.fendabex.mobileapp.R.id.normal -> playerController.setVolume(1f)
                    gov.fendabex.mobileapp.R.id.medium -> playerController.setVolume(1.25f)
                    gov.fendabex.mobileapp.R.id.medium_fast -> playerController.setVolume(1.5f)
                    gov.fendabex.mobileapp.R.id.fast -> playerController.setVolume(1.75f)
                    gov.fendabex.mobileapp.R.id.ultra_fast -> playerController.setVolume(2f)
                }
                // The label is read back from the controller's playbackSpeed after the menu
                // action, not taken from the chosen item.
                binding.speedTv.text = formatSpeed(playerController.playbackSpeed)

                popup.dismiss()
                true
            }

            popup.show()
        }
    }

    private fun setAudio(url: String) {
        // Rebinding the same URL is a no-op, so playback is not reset; a new URL replaces the
        // media.
        if (url == currentUrl) return
        currentUrl = url
        // Setting the listener, setting the media and starting playback all run only once the
        // connect callback fires.
        playerController.connect {
            playerController.setListener(progressListener)
            val mediaItem = MediaItem.fromUri(url)

            playerController.setMedia(
                listOf(
                    MediaPlaybackController.Media(
                        "",
                        ParkEntity.Default(
                            "",
                            "",
                        ),
                        ResourceType.AR,
                        "",
                        "",
                        mediaItem,
                    ),
                ),
                false,
            )
            playerController.togglePlayback(0)
        }
    }

    private fun applyTitleLayout(hasTitle: Boolean) {
        // Cloning the current constraints means only icon1's top link changes; ConstraintSet
        // margins are raw pixels.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.playerLayout)
        if (hasTitle) {
            constraintSet.connect(
                R.id.icon1,
                ConstraintSet.TOP,
                R.id.seekBar,
                ConstraintSet.BOTTOM,
                16,
            )
        } else {
            constraintSet.connect(
                R.id.icon1,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                20,
            )
        }
        constraintSet.applyTo(binding.playerLayout)
    }

    /**
     * stripTrailingZeros drops the ".0", so 1.0 becomes "1x" while 1.25 stays "1.25x".
     */
    private fun formatSpeed(speed: Float): String =
        speed
            .toBigDecimal()
            .stripTrailingZeros()
            .toPlainString() + "x"

    private fun formatTimeLabels(
        progress: Long,
        duration: Long,
    ): Pair<String, String> {
        // A negative duration gives "00:00" for both labels, which differs from formatTime's
        // "0:00" style.
        if (duration < 0) return "00:00" to "00:00"

        val remaining = duration - progress

        // Remaining below 1 ms, at or past the end, is shown without a minus sign.
        return if (remaining < 1F) {
            formatTime(progress) to formatTime(remaining)
        } else {
            formatTime(progress) to "-${formatTime(remaining)}"
        }
    }

    /**
     * Minutes are not rolled into hours: 3_700_000 ms gives "61:40".
     */
    private fun formatTime(ms: Long): String =
        String.format("%d:%02d", ms / 60000, (ms / 1000) % 60)
}
