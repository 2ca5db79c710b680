/*
 * Reports playback progress as a percentage to a ProgressListener by polling a Player on the main
 * thread. A single Runnable is reposted through a main-looper Handler, and a Player.Listener
 * forces an immediate update on state, timeline, command and position changes. Each update cancels
 * the pending tick before scheduling at most one new one, so ticks never stack. The player
 * listener is attached only while a progress listener is set.
 */
package app.media.player

import android.os.Handler
import android.os.Looper
import androidx.media3.common.Player

internal class ProgressTicker {

    /**
     * Bound to the main looper, so ticks and progress callbacks run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var player: Player? = null
    private var progressListener: ProgressListener? = null
    private val tickRunnable = Runnable {
        updateProgress(player)
    }

    private val playerListener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            if (events.containsAny(
                    Player.EVENT_PLAYBACK_STATE_CHANGED,
                    Player.EVENT_PLAY_WHEN_READY_CHANGED,
                    Player.EVENT_IS_PLAYING_CHANGED,
                    Player.EVENT_AVAILABLE_COMMANDS_CHANGED,
                    Player.EVENT_POSITION_DISCONTINUITY,
                    Player.EVENT_TIMELINE_CHANGED,
                    Player.EVENT_AVAILABLE_COMMANDS_CHANGED
                )
            ) {
                updateProgress(player)
            }
        }
    }

    private fun updateProgress(player: Player?) {
        // Cancelling first keeps one pending tick even when events and ticks arrive together.
        handler.removeCallbacks(tickRunnable)
        player?.let {
            val position = it.currentPosition
            val duration = it.duration
            // Worked example: 45000 ms of 180000 ms gives 25.0, a float rather than the
            // controller's whole-number progress.
            val progress = if (duration <= 0) 0f else (position * 100f) / duration
            progressListener?.onProgress(progress)
            val state = it.playbackState
            val playing = it.isPlaying
            var delayMs = TICK_INTERVAL_MS
            if (playing) {
                // Align the next tick with the next full second of playback, scaled by speed
                val speed = it.playbackParameters.speed
                if (speed > 0f) {
                    // Worked example: at 12300 ms and speed 1 this waits 700 ms; at speed 2, 350
                    // ms. At speed 0.5 it is 1400 ms, which the clamp below cuts to 1000.
                    delayMs = ((1000 - position % 1000) / speed).toLong()
                }
                handler.postDelayed(tickRunnable, delayMs.coerceIn(200L, 1000L))
                return
            }
            // While paused or buffering, ticks continue once a second; in the ended or idle state
            // polling stops until a player event restarts it.
            if (state != Player.STATE_ENDED && state != Player.STATE_IDLE) {
                handler.postDelayed(tickRunnable, TICK_INTERVAL_MS)
            }
        }
    }

    /* Start or stop listening for progress depending on whether a progress listener is registered */
    private fun updatePlayerListener() {
        player?.let {
            if (progressListener != null) it.addListener(playerListener)
            else it.removeListener(playerListener)
        }
    }

    /**
     * Detaches from the old player before switching, so it never listens to two players.
     */
    fun setPlayer(player: Player?) {
        this.player?.removeListener(playerListener)
        this.player = player
        updatePlayerListener()
        updateProgress(this.player)
    }

    fun setProgressListener(progressListener: ProgressListener?) {
        this.progressListener = progressListener
        updatePlayerListener()
        updateProgress(player)
    }

    /**
     * After clearing both fields, the updateProgress calls inside the setters only cancel
     * callbacks.
     */
    fun release() {
        handler.removeCallbacks(tickRunnable)
        player?.removeListener(playerListener)
        setPlayer(null)
        setProgressListener(null)
    }

    companion object {
        /* one tick per second */
        private const val TICK_INTERVAL_MS = 1000L
    }
}
