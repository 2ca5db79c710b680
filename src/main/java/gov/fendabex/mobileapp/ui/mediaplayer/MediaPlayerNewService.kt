/*
 * Runs a media3 session service whose ExoPlayer is wrapped so that player commands 6, 7, 8 and 9
 * are reported as unavailable to every controller. onCreate builds the player, the wrapper, a
 * session with a fixed id, and a notifier bound to the wrapped player. onDestroy releases them in
 * reverse. onTaskRemoved keeps the service alive only while playback is still requested.
 */
package gov.fendabex.mobileapp.ui.mediaplayer

import android.content.Intent
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import app.core.base.TourPlaybackNotifier

class MediaPlayerNewService : MediaSessionService() {

    override fun onCreate() {
        super.onCreate()

        // Initialize the ExoPlayer
        val player =
            ExoPlayer.Builder(this)
                .setHandleAudioBecomingNoisy(true)
                .build()
        // Wrap the player to filter out certain commands (e.g., seek commands)
        val wrappedPlayer =
            object : ForwardingPlayer(player) {
                // Both the single-command check and the full command set are overridden so the two
                // always agree.
                override fun isCommandAvailable(command: Int): Boolean =
                    super.isCommandAvailable(command) &&
                        command != 7 &&
                        command != 9 &&
                        command != 6 &&
                        command != 8

                override fun getAvailableCommands(): Player.Commands =
                    super.getAvailableCommands()
                        .buildUpon()
                        .remove(7)
                        .remove(6)
                        .remove(9)
                        .remove(8)
                        .build()
            }

        // Create the MediaSession with the wrapped player
        mediaSession =
            MediaSession
                .Builder(this, wrappedPlayer)
                .setId("MediaPlayerNewService")
                .build()

        // The notifier gets the wrapped player, so it sees the same restricted commands.
        tourProgressNotificationManager = TourPlaybackNotifier(this, wrappedPlayer)
    }

    override fun onDestroy() {
        // The notifier is released first, then the player, then the session, all before
        // super.onDestroy.
        tourProgressNotificationManager.release()
        mediaSession.player.release()
        mediaSession.release()
        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        val player = mediaSession.player
        // Stops when playback is paused or has ended. It does not check whether the playlist is
        // empty.
        if (!player.playWhenReady || player.playbackState == Player.STATE_ENDED) {
            // Stop the service if not playing, continue playing in the background
            // otherwise.
            stopSelf()
        }
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo) = mediaSession

    /**
     * Set in onCreate. Touching either field before that throws.
     */
    private lateinit var mediaSession: MediaSession
    private lateinit var tourProgressNotificationManager: TourPlaybackNotifier
}
