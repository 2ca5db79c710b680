/*
 * Draws a park screen's top row, with a close icon at the start and the optional favorite and
 * share icons at the end. TopBarState supplies every callback and picks which optional icons
 * appear, and a Disabled variant draws nothing in its place. The status bar style call runs on
 * each composition, before the row.
 */
package park.topbar

import gov.fendabex.mobileapp.R
import app.compose.safeTopPadding
import app.park.compose.topToolbarIcon as toolBarIcon
import app.compose.StatusBarStyle as darkStatusBarTint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    state: TopBarState,
) {
    // Runs on every recomposition of this bar, not just the first one.
    darkStatusBarTint()
    
    Row(
        modifier = modifier.safeTopPadding(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        toolBarIcon(
            icon = R.drawable.ic_close,
            contentDescription = stringResource(id = R.string.back),
            onClick = state.onCloseClick
        )
        // Weight 1 takes all the free width, so favorite and share sit at the end. With both
        // disabled, the row holds only the close icon.
        Spacer(modifier = Modifier.weight(1f))
        when (val favorite = state.favorite) {
            is TopBarState.FavoriteState.Enabled -> {
                // When the park is a favorite, the filled icon gets the "marked" description;
                // otherwise the outline icon gets "unmarked". In both cases the same onClick is
                // used.
                val icon = if (favorite.isFavorite) R.drawable.ic_favorite
                else R.drawable.ic_favorite_outline
                val description = if (favorite.isFavorite) stringResource(id = R.string.park_toolbar_favorite_marked)
                else stringResource(id = R.string.park_toolbar_favorite_unmarked)
                toolBarIcon(
                    icon = icon,
                    contentDescription = description,
                    onClick = favorite.onClick
                )
            }

            is TopBarState.FavoriteState.Disabled -> Unit
        }
        when (val share = state.share) {
            is TopBarState.ShareState.Enabled -> {
                // Share lies on the header's picture: its word is on a pill, as the other buttons' are.
                toolBarIcon(
                    icon = R.drawable.ic_share,
                    contentDescription = stringResource(id = R.string.share),
                    onClick = share.onClick
                )
            }

            is TopBarState.ShareState.Disabled -> Unit
        }
    }
}
