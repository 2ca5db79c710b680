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
import androidx.media3.common.MediaItem as S_2
import androidx.media3.common.Player

import androidx.media3.session.LibraryResult as F_2
import androidx.media3.session.MediaLibraryService.LibraryParams
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession as g4_2
import androidx.media3.session.SessionCommand as p8_2
import androidx.media3.session.SessionResult as t8_2

class PlaybackSessionCallback(private val playbackState: PlaybackState): MediaLibrarySession.Callback {

    override fun onGetLibraryRoot(
        session: MediaLibrarySession,
        browser: g4_2.ControllerInfo,
        params: LibraryParams?
    ): ListenableFuture<F_2<S_2>> {
        return playbackState.onProvideRootContent(params)
    }

    override fun onGetChildren(
        session: MediaLibrarySession,
        browser: g4_2.ControllerInfo,
        parentId: String,
        page: Int,
        pageSize: Int,
        params: LibraryParams?
    ): ListenableFuture<F_2<ImmutableList<S_2>>> {
        return playbackState.onProvideChildrenContent(parentId, params)
    }

    override fun onGetItem(
        session: MediaLibrarySession,
        browser: g4_2.ControllerInfo,
        mediaId: String
    ): ListenableFuture<F_2<S_2>> {

        // Only the tab media items are searched, matching by id.
        val mediaItem = playbackState
            .onProvideTabMediaItems()
            .firstOrNull { it.mediaId == mediaId }

        return if (mediaItem != null) {
            Futures.immediateFuture(
                F_2.ofItem(mediaItem, /* libraryParams= */ null))
        } else {
            // An unknown mediaId gives a result with code -6, not an exception.
            Futures.immediateFuture(F_2.ofError(-6))
        }
    }

    override fun onSetMediaItems(
        mediaSession: g4_2,
        controller: g4_2.ControllerInfo,
        mediaItems: MutableList<S_2>,
        startIndex: Int,
        startPositionMs: Long
    ): ListenableFuture<g4_2.MediaItemsWithStartPosition> {

        // Only the first item's id is used. With no items or a null id, the list, start index and
        // position are passed on unchanged.
        val mediaItem = mediaItems.firstOrNull()
        mediaItem?.also {
            it.mediaId.also {
                return playbackState.onMediaItemSelected(it)
            }
        }

        return Futures.immediateFuture(
            g4_2.MediaItemsWithStartPosition(mediaItems, startIndex, startPositionMs))
    }

    override fun onConnect(
        session: g4_2,
        controller: g4_2.ControllerInfo
    ): g4_2.ConnectionResult {
        // Only controllers for which s or r is true get the custom layout below; all others get
        // the default from super.
        return if (session.isMediaNotificationController(controller) || session.isAutomotiveController(controller)) {
            val mediaNotificationSessionCommands =
                Player.Commands.Builder().addAllCommands().remove(17).build()
            // Custom button preferences and commands to configure the platform session.

            val timeBundle = Bundle.EMPTY

            // All custom commands share the empty Bundle.
            val fastBackward = p8_2(
                FastBackward.actionTypeName,  timeBundle
            )

            val fastFwd = p8_2(
                FastForward.actionTypeName,  timeBundle
            )

            // Only the name is used here, so AutoPlay's default enabled state does not matter.
            val autoPlay = p8_2(
                AutoPlay().actionTypeName,  timeBundle
            )

            val changeSpeed = p8_2(
                ChangeAudioSpeed().actionTypeName,  timeBundle
            )

            // These command names are ActionType names, which is why e() can map them back through
            // ActionType.fromValue.
            val sessionCommandsCustom = g4_2.ConnectionResult.DEFAULT_SESSION_COMMANDS.buildUpon()
                .remove(50005)
                .add(fastBackward)
                .add(fastFwd)
                .add(autoPlay)
                .add(changeSpeed)
                .build()

            // The extra keys ask the platform to keep slots for skip-next and skip-previous even
            // when those actions are absent.
            session.setSessionExtras(
                bundleOf(
                    Pair("android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_NEXT", true),
                    Pair("android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_PREVIOUS", true),
                ))

            g4_2.ConnectionResult.AcceptedResultBuilder(session)
                .setAvailableSessionCommands(sessionCommandsCustom)
                .setAvailablePlayerCommands(mediaNotificationSessionCommands)
                .build()
        } else {
            super.onConnect(session, controller)
        }
    }

    override fun onCustomCommand(
        session: g4_2,
        controller: g4_2.ControllerInfo,
        customCommand: p8_2,
        args: Bundle
    ): ListenableFuture<t8_2> {
        // Each known type calls onClickCommand and then returns code 0. Unrecognised names return
        // -6 without calling it.
        return when (ActionType.fromValue(customCommand.customAction)) {
            ActionType.AUTO_PLAY -> {
                playbackState.onClickCommand(ActionType.AUTO_PLAY)
                Futures.immediateFuture(t8_2(0));
            }
            ActionType.FAST_FORWARD -> {
                playbackState.onClickCommand(ActionType.FAST_FORWARD)
                Futures.immediateFuture(t8_2(0));
            }
            ActionType.FAST_BACKWARD -> {
                playbackState.onClickCommand(ActionType.FAST_BACKWARD)
                Futures.immediateFuture(t8_2(0));
            }
            ActionType.AUDIO_SPEED -> {
                playbackState.onClickCommand(ActionType.AUDIO_SPEED)
                Futures.immediateFuture(t8_2(0));
            }
            ActionType.UNKNOWN -> return Futures.immediateFuture(t8_2(-6));
        }
    }

}
