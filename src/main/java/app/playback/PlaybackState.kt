package app.playback

import app.playback.PlaybackAction.ActionType
import app.playback.PlaybackAction.PlayerSpeed

import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.ListenableFuture

import f3.S_2

import k4.F_2
import k4.g4_2
import k4.r3_2

/**
 * These are callbacks the session callback delegates to. The two var fields change in place, so
 * equality and hashCode change with them.
 */
data class PlaybackState(
    val onProvideRootContent: (params: r3_2.b_2?) -> ListenableFuture<F_2<S_2>>,
    val onProvideChildrenContent: (parentId: String, params: r3_2.b_2?) -> ListenableFuture<F_2<ImmutableList<S_2>>>,
    val onMediaItemSelected: (mediaId: String) -> ListenableFuture<g4_2.i_2>,
    val onProvideTabMediaItems: () -> List<S_2>,
    var isAutoPlayAvailable: Boolean = true,
    var currentPlayerSpeed: PlayerSpeed = PlayerSpeed.SPEED_1,
    val onClickCommand: (buttonSelected: ActionType) -> Unit
)
