package app.playback

import app.playback.PlaybackAction.ActionType
import app.playback.PlaybackAction.PlayerSpeed

import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.ListenableFuture

import androidx.media3.common.MediaItem as S_2

import androidx.media3.session.LibraryResult as F_2
import androidx.media3.session.MediaLibraryService.LibraryParams
import androidx.media3.session.MediaSession.MediaItemsWithStartPosition

/**
 * These are callbacks the session callback delegates to. The two var fields change in place, so
 * equality and hashCode change with them.
 */
data class PlaybackState(
    val onProvideRootContent: (params: LibraryParams?) -> ListenableFuture<F_2<S_2>>,
    val onProvideChildrenContent: (parentId: String, params: LibraryParams?) -> ListenableFuture<F_2<ImmutableList<S_2>>>,
    val onMediaItemSelected: (mediaId: String) -> ListenableFuture<MediaItemsWithStartPosition>,
    val onProvideTabMediaItems: () -> List<S_2>,
    var isAutoPlayAvailable: Boolean = true,
    var currentPlayerSpeed: PlayerSpeed = PlayerSpeed.SPEED_1,
    val onClickCommand: (buttonSelected: ActionType) -> Unit
)
