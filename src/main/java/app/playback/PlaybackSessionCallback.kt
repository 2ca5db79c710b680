/*
 * Answers a media3 MediaLibrarySession's browsing, item lookup, item selection, connection and
 * custom command requests by delegating to the callbacks held in a PlaybackState. Browse requests
 * pass straight through to the root and children providers, while onGetItem searches the list from
 * onProvideTabMediaItems. On connection, notification and automotive controllers are granted the
 * four PlaybackAction commands alongside the defaults. onCustomCommand later maps those command
 * names back through ActionType.fromValue and hands the type to onClickCommand. All other
 * controllers get the default connection result.
 */
package app.playback

import app.playback.PlaybackAction.ActionType
import app.playback.PlaybackAction.AutoPlay
import app.playback.PlaybackAction.ChangeAudioSpeed
import app.playback.PlaybackAction.FastBackward
import app.playback.PlaybackAction.FastForward

import android.os.Bundle

import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

import androidx.core.os.bundleOf
import androidx.media3.common.MediaItem
import androidx.media3.common.Player

import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService.LibraryParams
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult

class PlaybackSessionCallback(private val playbackState: PlaybackState): MediaLibrarySession.Callback {

    override fun onGetLibraryRoot(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        params: LibraryParams?
    ): ListenableFuture<LibraryResult<MediaItem>> {
        return playbackState.onProvideRootContent(params)
    }

    override fun onGetChildren(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        parentId: String,
        page: Int,
        pageSize: Int,
        params: LibraryParams?
    ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> {
        return playbackState.onProvideChildrenContent(parentId, params)
    }

    override fun onGetItem(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        mediaId: String
    ): ListenableFuture<LibraryResult<MediaItem>> {

        // Linear search over the tab items by mediaId; if several items share the id, the first
        // one wins. No match yields an error result with code -6.
        val mediaItem = playbackState
            .onProvideTabMediaItems()
            .firstOrNull { it.mediaId == mediaId }

        return if (mediaItem != null) {
            Futures.immediateFuture(
                LibraryResult.ofItem(mediaItem, /* libraryParams= */ null))
        } else {
            Futures.immediateFuture(LibraryResult.ofError(-6))
        }
    }

    override fun onSetMediaItems(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: MutableList<MediaItem>,
        startIndex: Int,
        startPositionMs: Long
    ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {

        // Only the first requested item's mediaId is used. When that item exists, the future from
        // onMediaItemSelected is returned, and the remaining items, startIndex and startPositionMs
        // are not consulted. An empty list falls through and echoes the arguments back unchanged.
        val mediaItem = mediaItems.firstOrNull()
        mediaItem?.also {
            it.mediaId.also {
                // Because also is inline, this return leaves onSetMediaItems itself, skipping the
                // echo below.
                return playbackState.onMediaItemSelected(it)
            }
        }

        return Futures.immediateFuture(
            MediaSession.MediaItemsWithStartPosition(mediaItems, startIndex, startPositionMs))
    }

    override fun onConnect(
        session: MediaSession,
        controller: MediaSession.ControllerInfo
    ): MediaSession.ConnectionResult {
        // The custom command setup applies only to the system media notification controller and to
        // automotive controllers.
        return if (session.isMediaNotificationController(controller) || session.isAutomotiveController(controller)) {
            // Grants all player commands except command code 17.
            val mediaNotificationSessionCommands =
                Player.Commands.Builder().addAllCommands().remove(17).build()
            // Custom button preferences and commands to configure the platform session.

            val timeBundle = Bundle.EMPTY

            val fastBackward = SessionCommand(
                FastBackward.actionTypeName,  timeBundle
            )

            val fastFwd = SessionCommand(
                FastForward.actionTypeName,  timeBundle
            )

            // AutoPlay() and ChangeAudioSpeed() are built only to read actionTypeName. Their
            // arguments don't change the command name, so these commands match the buttons from
            // createActions whatever the current auto-play or speed state.
            val autoPlay = SessionCommand(
                AutoPlay().actionTypeName,  timeBundle
            )

            val changeSpeed = SessionCommand(
                ChangeAudioSpeed().actionTypeName,  timeBundle
            )

            // These command names are ActionType names, which is why onCustomCommand() can map them back through
            // ActionType.fromValue.
            val sessionCommandsCustom = MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS.buildUpon()
                .remove(50005)
                .add(fastBackward)
                .add(fastFwd)
                .add(autoPlay)
                .add(changeSpeed)
                .build()

            // These extras ask the platform media UI to keep space reserved for the skip-to-next
            // and skip-to-previous actions.
            session.setSessionExtras(
                bundleOf(
                    Pair("android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_NEXT", true),
                    Pair("android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_PREVIOUS", true),
                ))

            // Both the session command set and the player command set must be set here, or the
            // controller falls back to the builder's defaults.
            MediaSession.ConnectionResult.AcceptedResultBuilder(session)
                .setAvailableSessionCommands(sessionCommandsCustom)
                .setAvailablePlayerCommands(mediaNotificationSessionCommands)
                .build()
        } else {
            // Any other controller gets the library's default connection result, without the
            // custom commands.
            super.onConnect(session, controller)
        }
    }

    override fun onCustomCommand(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        customCommand: SessionCommand,
        args: Bundle
    ): ListenableFuture<SessionResult> {
        // Each known type is forwarded unchanged to onClickCommand and answered at once with
        // result code 0, so the result does not wait for any asynchronous work the handler may
        // start. Unknown names get code -6 and playbackState is not called.
        return when (ActionType.fromValue(customCommand.customAction)) {
            ActionType.AUTO_PLAY -> {
                playbackState.onClickCommand(ActionType.AUTO_PLAY)
                Futures.immediateFuture(SessionResult(0));
            }
            ActionType.FAST_FORWARD -> {
                playbackState.onClickCommand(ActionType.FAST_FORWARD)
                Futures.immediateFuture(SessionResult(0));
            }
            ActionType.FAST_BACKWARD -> {
                playbackState.onClickCommand(ActionType.FAST_BACKWARD)
                Futures.immediateFuture(SessionResult(0));
            }
            ActionType.AUDIO_SPEED -> {
                playbackState.onClickCommand(ActionType.AUDIO_SPEED)
                Futures.immediateFuture(SessionResult(0));
            }
            ActionType.UNKNOWN -> return Futures.immediateFuture(SessionResult(-6));
        }
    }

}
