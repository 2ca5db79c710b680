/*
 * Wraps a Media3 MediaController bound to MediaPlayerNewService, keeps a list of Media entries
 * beside the controller's playlist, and logs an AudioEvent before most user actions. connect()
 * builds the controller asynchronously, and player stays null until that future completes. Until
 * then every playback call does nothing. setMedia supplies the list and the ready flag that gates
 * logging. setListener wires one listener to both the controller and a ProgressTicker, so it must
 * run after the connect callback. release logs STOP, then tears down the listener, controller,
 * future and ticker in that order.
 */
package app.media.player

import analytics.context.ResourceType
import analytics.events.AudioEvent
import analytics.events.AudioEvent.AudioAction
import android.content.ComponentName
import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import app.analytics3.AudioEventLogger
import app.tracking.ScreenTracking.ParkEntity
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import gov.fendabex.mobileapp.ui.mediaplayer.MediaPlayerNewService

class MediaPlaybackController(
    private val context: Context,
    private val eventSink: AudioEventLogger?,
) {

    /**
     * One playlist entry: the MediaItem handed to the controller plus the fields copied into each
     * AudioEvent; notifyCurrentEvent finds it by MediaItem equality.
     */
    data class Media(
        val parkCode: String,
        val entity: ParkEntity,
        val entityType: ResourceType,
        val element: String,
        val elementParam: String,
        val mediaItem: MediaItem,
    )

    /**
     * Lets a single object be registered both on the controller and with the ProgressTicker.
     */
    interface PlayerListener : ProgressListener, Player.Listener

    private var player: MediaController? = null
    private var controllerFuture: ListenableFuture<MediaController>? = null
    private var mediaList: List<Media>? = null
    private var listener: PlayerListener? = null
    /**
     * Set by pauseAndRemember and cleared by resetPlayer; seekToPercent reads it to decide whether
     * to resume after a seek.
     */
    private var wasPlaying = false
    /**
     * Gates analytics logging in notifyEvent; only setMedia changes it.
     */
    private var ready = false

    private val progressTracker = ProgressTicker()

    val currentMediaItem: MediaItem?
        get() = player?.currentMediaItem

    val currentPosition: Long
        get() = player?.currentPosition ?: 0L

    val progress: Int
        get() = player?.let {
            val duration = it.duration.toFloat()
            val position = it.currentPosition.toFloat()
            // Worked example: position 30000 ms of duration 120000 ms gives 25. A zero or negative
            // duration, as when it is unknown, yields 0 instead of dividing.
            if (duration > 0f) (position / duration * 100).toInt() else 0
        } ?: 0

    val duration: Long
        get() = player?.duration ?: 0

    val playbackSpeed: Float
        get() = player?.playbackParameters?.speed ?: 1.0f

    /**
     * Both callers pass true, so the playlist is emptied, volume is restored to 1 and wasPlaying
     * is forgotten.
     */
    private fun resetPlayer(clear: Boolean) {
        player?.apply {
            stop()
            if (clear) clearMediaItems()
            volume = 1.0f
        }
        wasPlaying = false
    }

    private fun notifyEvent(
        action: AudioAction,
        request: Media?,
    ) {
        // Nothing is logged before setMedia(ready = true), when no Media matched, or when no
        // logger was given.
        if (!ready || request == null || eventSink == null) return
        eventSink.logAudioEvent(
            audioEvent = AudioEvent(
                action = action,
                parkCode = request.parkCode,
                entity = request.entity,
                entityType = request.entityType,
                car = false,
                element = request.element,
                elementParam = request.elementParam,
                duration = duration,
                currentTime = currentPosition,
                progress = progress,
            )
        )
    }

    private fun notifyCurrentEvent(action: AudioAction) {
        notifyEvent(
            action = action,
            request = mediaList?.firstOrNull { it.mediaItem == currentMediaItem }
        )
    }

    /**
     * Checks the index against mediaList, not the controller. When the item counts differ, the
     * controller is reloaded from mediaList. For example, a 3-entry list and an empty controller
     * get setMediaItems and prepare, and index 2 then returns true. Only counts are compared, not
     * contents.
     */
    private fun MediaController.hasItemAt(index: Int): Boolean {
        val items = mediaList?.map { it.mediaItem } ?: emptyList()
        if (index < 0 || index >= items.size) return false
        if (mediaItemCount != items.size ) {
            setMediaItems(items)
            prepare()
        }
        return (mediaItemCount > index)
    }

    /**
     * Returns true only when it actually moved. Items are compared by mediaId, so choosing the
     * current item returns false and the caller toggles pause or resume instead.
     */
    private fun MediaController.seekToItem(index: Int): Boolean {
        if (index < 0 || index >= mediaItemCount) return false
        val slide = getMediaItemAt(index)
        val currentSlide = currentMediaItem
        val same = currentSlide?.mediaId == slide.mediaId
        if (!same) seekTo(index, 0L)
        return !same
    }

    private fun invokeWhenReady(onInitialized: () -> Unit) {
        // Runs from the future's listener, so get() returns at once; if building the controller
        // failed, get() throws here.
        player = controllerFuture?.get()
        onInitialized()
    }

    fun connect(onInitialized: () -> Unit) {
        val token = SessionToken(
            context,
            ComponentName(context, MediaPlayerNewService::class.java)
        )
        controllerFuture = MediaController
            .Builder(context, token)
            .buildAsync()
        // The direct executor runs the callback on whichever thread completes the future.
        controllerFuture?.addListener({ invokeWhenReady(onInitialized) }, MoreExecutors.directExecutor())
    }

    /**
     * If the controller is not connected yet, only the list and flag are stored; hasItemAt later
     * copies the list over when counts differ.
     */
    fun setMedia(media: List<Media>, ready: Boolean) {
        mediaList = media
        this.ready = ready
        player?.apply { setMediaItems(media.map { it.mediaItem }) }
        player?.prepare()
    }

    /**
     * With a null player the listener is not added to the controller and the ticker gets no
     * player; call this after connect's callback.
     */
    fun setListener(listener: PlayerListener) {
        this.listener = listener
        player?.addListener(listener)
        progressTracker.setPlayer(player)
        progressTracker.setProgressListener(listener)
    }

    fun seekToPercent(percent: Float) {
        player?.let {
            // Worked example: 50 percent of a 200000 ms duration seeks to 100000 ms.
            val newDuration = (percent / 100) * it.duration.toFloat()
            it.seekTo(newDuration.toLong())
            if (wasPlaying) {
                notifyCurrentEvent(AudioAction.RESUME)
                it.play()
            }
        }
    }

    /**
     * The value goes to setPlaybackSpeed, which the playbackSpeed getter reads back.
     */
    fun setVolume(value: Float) {
        player?.setPlaybackSpeed(value)
    }

    /**
     * Remembers whether audio was playing, so a later seekToPercent can resume it.
     */
    fun pauseAndRemember() {
        wasPlaying = player?.isPlaying == true
        if (wasPlaying) {
            notifyCurrentEvent(AudioAction.PAUSE)
            player?.pause()
        }
    }

    /**
     * The argument is subtracted from a millisecond position, so the default moves back 10 s. From
     * 4000 ms the result is -6000, so it seeks to 0. The event is logged before the seek and
     * carries the old position.
     */
    fun rewind(seconds: Int = 10000) {
        notifyCurrentEvent(AudioAction.BACKWARD)
        player?.apply {
            val newPosition = currentPosition - seconds
            if (newPosition >= 0L) seekTo(currentPosition - seconds)
            else seekTo(0L)
        }
    }

    /**
     * Clamped at the end: from 115000 ms of 120000 ms, 125000 exceeds the duration, so it seeks to
     * 120000.
     */
    fun fastForward(seconds: Int = 10000) {
        notifyCurrentEvent(AudioAction.FORWARD)
        player?.apply {
            val duration = this.duration
            val newPosition = currentPosition + seconds
            if (newPosition <= duration) seekTo(currentPosition + seconds)
            else seekTo(duration)
        }
    }

    fun pause() {
        notifyCurrentEvent(AudioAction.PAUSE)
        player?.pause()
    }

    fun stop() {
        notifyCurrentEvent(AudioAction.STOP)
        resetPlayer(true)
    }

    /**
     * STOP is logged first while player is still set, because the event reads position and
     * duration from it.
     */
    fun release() {
        notifyCurrentEvent(AudioAction.STOP)
        resetPlayer(true)
        listener?.let { player?.removeListener(it) }
        player?.release()
        controllerFuture?.let { MediaController.releaseFuture(it) }
        controllerFuture = null
        progressTracker.release()
        player = null
        listener = null
    }

    /**
     * A new index seeks and plays. The current item pauses if it is playing, else resumes. An
     * index outside mediaList does nothing.
     */
    fun togglePlayback(index: Int) {
        player?.apply {
            if (hasItemAt(index)) {
                val seekToChanged = seekToItem(index)
                if (seekToChanged) {
                    notifyCurrentEvent(AudioAction.PLAY)
                    play()
                } else if (isPlaying) {
                    notifyCurrentEvent(AudioAction.PAUSE)
                    pause()
                }
                else {
                    notifyCurrentEvent(AudioAction.RESUME)
                    play()
                }
            }
        }
    }

    companion object
}
