/*
 * Bundles the callbacks PlaybackSessionCallback delegates to: providers for the library root,
 * children and tab items, a handler that turns a selected media id into items to play, and the
 * custom-button click handler. It also holds two mutable fields for auto-play availability and the
 * current PlayerSpeed, which match the inputs createActions accepts.
 */
package app.playback

import app.playback.PlaybackAction.ActionType
import app.playback.PlaybackAction.PlayerSpeed

import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.ListenableFuture

import androidx.media3.common.MediaItem

import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService.LibraryParams
import androidx.media3.session.MediaSession.MediaItemsWithStartPosition

data class PlaybackState(
    val onProvideRootContent: (params: LibraryParams?) -> ListenableFuture<LibraryResult<MediaItem>>,
    val onProvideChildrenContent: (parentId: String, params: LibraryParams?) -> ListenableFuture<LibraryResult<ImmutableList<MediaItem>>>,
    val onMediaItemSelected: (mediaId: String) -> ListenableFuture<MediaItemsWithStartPosition>,
    val onProvideTabMediaItems: () -> List<MediaItem>,
    var isAutoPlayAvailable: Boolean = true,
    var currentPlayerSpeed: PlayerSpeed = PlayerSpeed.SPEED_1,
    val onClickCommand: (buttonSelected: ActionType) -> Unit
)
