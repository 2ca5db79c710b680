package app.tours5

import android.content.Context
import androidx.media3.common.MediaItem

/**
 * Audio playback of a tour's stops, as driven by the tour screens.
 */
interface AudioPlayer {
    fun connect(context: Context)

    fun play(
        context: Context,
        mediaItem: MediaItem,
        playWhenReady: Boolean,
        playbackListener: PlaybackListener,
        index: Int,
        playbackPosition: Long
    )

    fun pause()

    fun resume()

    fun stop()

    fun release(context: Context)

    fun rewind()

    fun fastForward()

    fun seekToPercent(percent: Float)

    fun getCurrentPosition(): Long

    fun getDuration(): Long

    fun getProgress(): Int

    fun getSpeed(): Float

    fun setSpeed(speed: Float)

    fun isPlaying(): Boolean

    fun isPrepared(): Boolean

    fun setProgressListener(listener: ProgressListener)

    /** Told when the playing state of the item at [index] changes. */
    interface PlaybackListener {
        fun onPlaybackChanged(isPlaying: Boolean, index: Int)
    }

    /** Told the playback progress, in percent. */
    interface ProgressListener {
        fun onProgressChanged(progress: Int)
    }
}
