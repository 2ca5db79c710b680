/*
 * Runs a media3 session service around a plain ExoPlayer with 15-second seek steps. onCreate
 * builds the player, the session and a playback notifier. onDestroy releases them in reverse
 * order, and onTaskRemoved stops the service once nothing is left to play.
 */
package gov.fendabex.mobileapp.ui.mediaplayer

import android.content.Intent
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import app.core.base.TourPlaybackNotifier

/**
 * A [MediaSessionService] implementation for handling media playback using
 * ExoPlayer.
 */
class MediaPlayerService : MediaSessionService() {
    companion object {
        const val COMMAND_LIMIT = 8
    }

    override fun onCreate() {
        super.onCreate()
        val player =
            ExoPlayer
                .Builder(this)
                .setSeekBackIncrementMs(15_000)
                .setSeekForwardIncrementMs(15_000)
                .build()
        mediaSession =
            MediaSession
                .Builder(this, player)
                .build()

        tourProgressNotificationManager = TourPlaybackNotifier(this, player)
    }

    override fun onDestroy() {
        // The notifier is released before the player and the session, so it stops using the player
        // first.
        tourProgressNotificationManager.release()
        mediaSession.player.release()
        mediaSession.release()
        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        val player = mediaSession.player
        // Also stops on an empty playlist, even if playWhenReady is still true.
        if (!player.playWhenReady || player.mediaItemCount == 0 || player.playbackState == Player.STATE_ENDED) {
            // Stop the service if not playing, continue playing in the background
            // otherwise.
            stopSelf()
        }
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo) = mediaSession

    private lateinit var mediaSession: MediaSession
    private lateinit var tourProgressNotificationManager: TourPlaybackNotifier
}
