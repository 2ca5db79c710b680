/*
 * Describes the top bar's contents: a close callback plus favorite and share states, each either
 * Enabled with its callback or Disabled, which hides that icon.
 */
package park.topbar

data class TopBarState(
    val onCloseClick: () -> Unit,
    val favorite: FavoriteState,
    val share: ShareState,
) {
    sealed interface FavoriteState {
        data class Enabled(
            val isFavorite: Boolean,
            val onClick: () -> Unit,
        ) : FavoriteState

        data object Disabled : FavoriteState
    }

    sealed interface ShareState {
        data class Enabled(
            val onClick: () -> Unit,
        ) : ShareState

        data object Disabled : ShareState
    }
}
