/*
 * Plays a tour's audio through a Media3 MediaController bound to MediaPlayerService and logs user
 * actions as AudioEvents. The controller arrives asynchronously through controllerFuture, and
 * getController returns null until the future is done. Until then, commands return early and
 * queries fall back to defaults. play connects if needed and hands off to prepareAndPlay, which
 * loads a new item, toggles the current one off, or reloads it. controllerListener relays playing
 * state and error state. playerListener drives a 100 ms progress ticker on the main looper. tourId
 * and prepared record which item is loaded and whether it must be reloaded.
 */
package app.tours5

import android.content.ComponentName
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import app.tracking.ScreenTracking
import analytics.events.AudioEvent
import analytics2.booleanOrFalse
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.ui.mediaplayer.MediaPlayerService
import app.core.base.withTourPlayback
import analytics.context.ResourceType
import app.analytics3.AudioEventLogger

/**
 * This class will handle the conversion of the items in the media session
 * to call the tour audio player methods
 */
class TourAudioPlayer(
    private val tour: ToursDataResponse,
    private val trackNumber: Int,
    private val mediaId: String?,
    private val audioTracking: AudioEventLogger,
    private val onInitialized: () -> Unit
) : AudioPlayer {
    /**
     * Fixed true; startPlaying passes it as playWhenReady.
     */
    private val enabled = true

    private var progressListener: AudioPlayer.ProgressListener? = null
    private var progressRunnable: Runnable? = null

    private var playbackListener: AudioPlayer.PlaybackListener? = null
    /**
     * Set true by stop and by player errors, and cleared by startPlaying. When it is true,
     * prepareAndPlay reloads the same item instead of just resuming it.
     */
    private var prepared = false
    /**
     * Media id of the item last handled by prepareAndPlay, reset to null by stop. It decides
     * whether a request loads a new item or acts on the current one.
     */
    private var tourId: String? = null
    /**
     * Index from the latest play request, echoed back to playbackListener with each playing-state
     * change.
     */
    private var itemIndex = -1
    /**
     * Ticks are posted to the main looper, so progress callbacks arrive on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Assigned only by connect or buildController. Because getController reads it and lateinit
     * throws when it is unset, connect must run before the other methods.
     */
    private lateinit var controllerFuture: ListenableFuture<MediaController>

    /**
     * Flags the player on errors and forwards playing state changes to the playback listener
     */
    private val controllerListener = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            // Marks the player for a reload, so the next request for the same item clears and
            // prepares it again.
            prepared = true
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            playbackListener?.onPlaybackChanged(isPlaying, itemIndex)
        }
    }

    /**
     * This listener handles each time the player changes states
     */
    private val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            // Checked twice in a row. Progress is truncated to an int, so it reaches 100 only when
            // position ≥ duration. For example, 59500 of 60000 ms gives 99.
            progressListener?.onProgressChanged(getProgress())
            if (getProgress() == 100) {
                getController()?.pause()
                getController()?.seekTo(0)
            }

            if(isPlaying){
                // Builds a fresh runnable without posting it; the post on the next line starts the
                // chain, and each tick then reschedules itself.
                startProgressTicker()
                progressRunnable?.let {
                    handler.postDelayed(it, 100)
                }
            } else {
                // stop updating the progress if not playing
                progressRunnable?.let {
                    // Removing the pending callback breaks the self-rescheduling chain, so ticks
                    // stop until playback resumes.
                    handler.removeCallbacks(it)
                }
            }
        }
    }

    private fun getController(): MediaController? {
        // Returns null while the connection is pending or cancelled. Once the future is done,
        // get() returns without waiting.
        return if (controllerFuture.isDone && !controllerFuture.isCancelled) {
            controllerFuture.get()
        } else {
            null
        }
    }

    /**
     * This logs each time the audio state changes to a tracking point (like sending events to analytics)
     */
    private fun sendEvent(action: AudioEvent.AudioAction) {
        val controller = getController()
        // With no controller or current item, Kotlin's toString on null makes these the text
        // "null".
        val title = controller?.currentMediaItem?.mediaMetadata?.title.toString()
        val screenEntity = controller?.currentMediaItem?.mediaId.toString()

        val tourEntity = ScreenTracking.ParkEntity.TourEntity(tour.title, tour.id, true, trackNumber)

        // Duration, time and progress are read at call time. That is why callers that log before
        // seeking report the position before the seek.
        val event = AudioEvent(
            action = action,
            parkCode = mediaId,
            entity = tourEntity,
            entityType = ResourceType.TOUR,
            car = false,
            element = title,
            elementParam = screenEntity,
            duration = getDuration(),
            currentTime = getCurrentPosition(),
            progress = getProgress()
        )

        audioTracking.logAudioEvent(event)
    }

    private fun startPlaying(playbackPosition: Long) {
        val controller = getController() ?: return

        // Only positive positions seek; 0 keeps the position the controller already has.
        if (playbackPosition > 0) {
            controller.seekTo(playbackPosition)
        }
        controller.playWhenReady = enabled
        prepared = false

        // PLAY versus RESUME depends on the requested position, not on the controller's actual
        // position.
        if (playbackPosition == 0L) {
            sendEvent(AudioEvent.AudioAction.PLAY)
        } else {
            sendEvent(AudioEvent.AudioAction.RESUME)
        }
    }

    /**
     * This is the main function that controls playback by clearing
     * the controller playback before re starting with the new passed in audio player request
     */

    private fun prepareAndPlay(
        mediaItem: MediaItem,
        playWhenReady: Boolean,
        playbackListener: AudioPlayer.PlaybackListener,
        index: Int,
        playbackPosition: Long
    ){
        // Without a controller, nothing is stored, including the listener and the index.
        val controller = getController() ?: return

        val item = mediaItem.withTourPlayback(tour, mediaId.orEmpty())
        this.playbackListener = playbackListener
        itemIndex = index

        // reset listeners
        controller.removeListener(controllerListener)
        // Removing before adding keeps repeated requests from registering controllerListener more
        // than once.
        controller.addListener(controllerListener)

        val audioAttributes = AudioAttributes.Builder()
            .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
            .setUsage(C.USAGE_MEDIA)
            .build();
        // True lets the controller handle audio focus for speech playback.
        controller.setAudioAttributes(audioAttributes, true)

        // There are three outcomes: a different id loads and starts the item; the same id with
        // playWhenReady true pauses; the same id otherwise reloads the item if it was flagged,
        // then starts.
        if (item.mediaId != tourId) {
            // we need to clear items when we are using a different audio id
            if (playWhenReady) {
                // we really wanted to start a new item, we must be playing something
                pause()
            }

            controller.clearMediaItems()
            controller.setMediaItem(item)
            controller.prepare()
            startPlaying(playbackPosition)
        } else if (playWhenReady) {
            // the same item was requested again, pause it
            pause()
        } else {
            if (isPrepared()) {
                // the player was stopped or failed, load the same item again
                controller.clearMediaItems()
                controller.setMediaItem(item)
                controller.prepare()
            }
            startPlaying(playbackPosition)
        }

        // Recorded on every branch, including the pause-only one.
        tourId = item.mediaId
    }

    /**
     * Only replaces the runnable; posting is left to the caller. Each tick stops rescheduling once
     * getController returns null.
     */
    private fun startProgressTicker() {
        progressRunnable?.let {
            handler.removeCallbacks(it)
        }
        progressRunnable = object : Runnable {
            override fun run() {
                if (getController() == null) return
                progressListener?.onProgressChanged(getProgress())
                handler.postDelayed(this, 100)
            }
        }
    }

    /**
     * Releases any earlier future first. The callback runs on whatever thread completes the
     * future, calling onInitialized and then onReady.
     */
    private fun buildController(context: Context, onReady: () -> Unit) {
        val sessionToken =
            SessionToken(context, ComponentName(context, MediaPlayerService::class.java))
        if (::controllerFuture.isInitialized) MediaController.releaseFuture(controllerFuture)
        controllerFuture = MediaController.Builder(context, sessionToken).buildAsync()
        controllerFuture.addListener({
            onInitialized()
            onReady()
        }, MoreExecutors.directExecutor())
    }

    /**
     * Unlike buildController, this method does not release an earlier future before replacing it.
     */
    override fun connect(context: Context) {
        val sessionToken =
            SessionToken(context, ComponentName(context, MediaPlayerService::class.java))
        controllerFuture = MediaController.Builder(context, sessionToken).buildAsync()
        controllerFuture.addListener({
            onInitialized()
        }, MoreExecutors.directExecutor())
    }

    override fun pause() {
        val controller = getController() ?: return

        // Clears playWhenReady as well as pausing, and logs PAUSE even when nothing was playing.
        controller.playWhenReady = false
        controller.pause()
        sendEvent(AudioEvent.AudioAction.PAUSE)
    }

    override fun rewind() {
        val controller = getController() ?: return

        // Logged before seeking, so the event carries the position before the jump.
        sendEvent(AudioEvent.AudioAction.BACKWARD)

        val rewindMs = 15000L
        val shouldRewind =
            (controller.currentPosition - rewindMs) >= 0
        if (shouldRewind) {
            controller.seekTo(controller.currentPosition - rewindMs)
        } else {
            controller.seekTo(0)
        }
    }

    /**
     * STOP is logged first. With no controller, only the future is released, and the ticker and
     * progress listener are left as they are.
     */
    override fun release(context: Context) {
        // does not matter if controller is present, log an event
        sendEvent(AudioEvent.AudioAction.STOP)

        val controller = getController() ?: run {
            MediaController.releaseFuture(controllerFuture)
            return
        }

        progressRunnable?.let {
            handler.removeCallbacks(it)
        }
        progressRunnable = null
        progressListener = null

        // Stops and releases the controller, then detaches both listeners and releases the future.
        controller.stop()
        controller.release()
        controller.removeListener(playerListener)
        controller.removeListener(controllerListener)

        MediaController.releaseFuture(controllerFuture)
    }

    override fun play(
        context: Context,
        mediaItem: MediaItem,
        playWhenReady: Boolean,
        playbackListener: AudioPlayer.PlaybackListener,
        index: Int,
        playbackPosition: Long
    ) {
        // pause currently playing media
        if (isPlaying()) {
            pause()
        }

        // Unless a controller exists and reports itself connected, a new one is built and playback
        // waits for its callback.
        if (!getController()?.isConnected.booleanOrFalse) {
            // connect to controller then play
            buildController(context) {
                // Runs once the new controller is ready, so playerListener is attached before
                // loading starts.
                getController()?.addListener(playerListener)
                prepareAndPlay(mediaItem, playWhenReady, playbackListener, index, playbackPosition)
            }
        } else {
            // controller already connected, we can just play
            prepareAndPlay(mediaItem, playWhenReady, playbackListener, index, playbackPosition)
        }

        // make sure we don't miss any playing state changes
        getController()?.removeListener(playerListener)
        // Runs right away. If the controller is still pending, getController gives null and these
        // calls do nothing; the callback above covers that case.
        getController()?.addListener(playerListener)
    }

    override fun resume() {
        val controller = getController() ?: return

        controller.playWhenReady = true
        controller.play()
        // Chooses the event from the actual progress, unlike startPlaying, which uses the
        // requested position.
        if (getProgress() == 0) {
            sendEvent(AudioEvent.AudioAction.PLAY)
        } else {
            sendEvent(AudioEvent.AudioAction.RESUME)
        }
    }

    override fun getCurrentPosition(): Long {
        return getController()?.currentPosition ?: 0
    }

    override fun setProgressListener(listener: AudioPlayer.ProgressListener) {
        progressListener = listener
    }

    override fun getSpeed(): Float {
        return getController()?.playbackParameters?.speed ?: 1.0f
    }

    override fun setSpeed(speed: Float) {
        val controller = getController() ?: return
        controller.setPlaybackSpeed(speed)
    }

    override fun getProgress(): Int {
        val controller = getController() ?: return 0
        // For example, 50000 ms into a 200000 ms track gives 25. An unknown duration (C.TIME_UNSET
        // is negative) gives 0.
        val max = controller.duration.toFloat()
        val progress = controller.currentPosition.toFloat()
        return if (max > 0) {
            (progress / max * 100).toInt()
        } else {
            0
        }
    }

    override fun isPlaying(): Boolean {
        val controller = getController() ?: return false
        // Buffering also counts as playing, so play pauses a loading item too.
        return controller.isPlaying || controller.isLoading
    }

    override fun fastForward() {
        val controller = getController() ?: return

        // Logged before seeking, as in rewind.
        sendEvent(AudioEvent.AudioAction.FORWARD)

        val fastForwardMs = 15000L
        val duration = controller.duration
        val currentPosition = controller.currentPosition
        // For example, at 50000 ms of 60000 ms, 65000 would overshoot, so it seeks to 60000.
        val shouldForward = (currentPosition + fastForwardMs) <= duration
        if (shouldForward) {
            controller.seekTo(controller.currentPosition + fastForwardMs)
        } else {
            controller.seekTo(controller.duration)
        }
    }

    override fun seekToPercent(percent: Float) {
        val controller = getController() ?: return
        val duration = controller.duration
        // Expects percent on a 0–100 scale; 50 of a 120000 ms track seeks to 60000.
        val newPosition = (percent / 100 * duration).toLong()
        controller.seekTo(newPosition)
    }

    override fun getDuration(): Long {
        return getController()?.duration ?: 0
    }

    override fun isPrepared(): Boolean {
        return prepared
    }

    override fun stop() {
        val controller = getController() ?: return

        // Removes the pending tick without clearing the runnable reference.
        progressRunnable?.let {
            handler.removeCallbacks(it)
        }

        controller.playWhenReady = false
        controller.stop()
        controller.clearMediaItems()

        // Flags a reload and forgets the item, so the next play request loads it from scratch.
        prepared = true
        tourId = null
        sendEvent(AudioEvent.AudioAction.STOP)
    }
}
