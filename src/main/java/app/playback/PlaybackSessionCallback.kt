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

import f3.S_2
import f3.f0_2

import k4.F_2
import k4.g4_2
import k4.p8_2
import k4.r3_2
import k4.t8_2

class PlaybackSessionCallback(private val playbackState: PlaybackState): r3_2.c_2.b_2 {

    override fun k(
        session: r3_2.c_2,
        browser: g4_2.g_2,
        params: r3_2.b_2?
    ): ListenableFuture<F_2<S_2>> {
        return playbackState.onProvideRootContent(params)
    }

    override fun j(
        session: r3_2.c_2,
        browser: g4_2.g_2,
        parentId: String,
        page: Int,
        pageSize: Int,
        params: r3_2.b_2?
    ): ListenableFuture<F_2<ImmutableList<S_2>>>? {
        return playbackState.onProvideChildrenContent(parentId, params)
    }

    override fun c(
        session: r3_2.c_2,
        browser: g4_2.g_2,
        mediaId: String
    ): ListenableFuture<F_2<S_2>> {

        // Only the tab media items are searched, matching by id.
        val mediaItem = playbackState
            .onProvideTabMediaItems()
            .firstOrNull { it.a == mediaId }

        return if (mediaItem != null) {
            Futures.immediateFuture(
                F_2.h(mediaItem, /* libraryParams= */ null))
        } else {
            // An unknown mediaId gives a result with code -6, not an exception.
            Futures.immediateFuture(F_2.e(-6))
        }
    }

    override fun m(
        mediaSession: g4_2,
        controller: g4_2.g_2,
        mediaItems: MutableList<S_2>,
        startIndex: Int,
        startPositionMs: Long
    ): ListenableFuture<g4_2.i_2> {

        // Only the first item's id is used. With no items or a null id, the list, start index and
        // position are passed on unchanged.
        val mediaItem = mediaItems.firstOrNull()
        mediaItem?.also {
            it.a?.also {
                return playbackState.onMediaItemSelected(it)
            }
        }

        return Futures.immediateFuture(
            g4_2.i_2(mediaItems, startIndex, startPositionMs))
    }

    override fun n(
        session: g4_2,
        controller: g4_2.g_2
    ): g4_2.e_2 {
        // Only controllers for which s or r is true get the custom layout below; all others get
        // the default from super.
        return if (session.s(controller) || session.r(controller)) {
            val mediaNotificationSessionCommands =
                f0_2.b_2.a_2().d().g(17).f()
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
            val sessionCommandsCustom = g4_2.e_2.i.a()
                .f(50005)
                .a(fastBackward)
                .a(fastFwd)
                .a(autoPlay)
                .a(changeSpeed)
                .e()

            // The extra keys ask the platform to keep slots for skip-next and skip-previous even
            // when those actions are absent.
            session.x(
                e2.b_2.b(
                    Pair("android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_NEXT", true),
                    Pair("android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_PREVIOUS", true),
                ))

            g4_2.e_2.a_2(session)
                .c(sessionCommandsCustom)
                .b(mediaNotificationSessionCommands)
                .a()
        } else {
            super.n(session, controller)
        }
    }

    override fun e(
        session: g4_2,
        controller: g4_2.g_2,
        customCommand: p8_2,
        args: Bundle
    ): ListenableFuture<t8_2?> {
        // Each known type calls onClickCommand and then returns code 0. Unrecognised names return
        // -6 without calling it.
        return when (ActionType.fromValue(customCommand.b)) {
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
