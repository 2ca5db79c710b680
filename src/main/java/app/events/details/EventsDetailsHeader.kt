/*
 * Draws the event details top bar from a single state object: a close button on the left, then a
 * weighted spacer that pushes the favorite and share buttons to the right edge. Favorite and share
 * are each drawn only when their state is the Enabled variant, and any other variant leaves that
 * button out. All click handling goes to the callbacks carried in the state.
 */
package app.events.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import gov.fendabex.mobileapp.R
import app.eventdetails.EventDetails
import app.park.compose.topToolbarIcon as toolBarIcon
import app.park.compose.toolbarShare
import compose.bridge.AppSpacing

@Composable
fun EventsDetailsHeader(
    modifier: Modifier = Modifier,
    state: EventDetails.TopBarState
) {
    Row(
        modifier = modifier
            .padding(vertical = AppSpacing.defaultSpacing)
            .padding(horizontal = AppSpacing.defaultSpacing)
            .statusBarsPadding(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        toolBarIcon(
            icon = R.drawable.ic_close,
            contentDescription = stringResource(R.string.close),
            onClick = state.onCloseClick
        )

        // The weight takes all leftover width, so the trailing icons stay right-aligned even when
        // one of them is hidden.
        Spacer(modifier = Modifier.weight(1f))

        // Read into a local so the type check below can smart-cast it and expose isFavorite and
        // onClick.
        val favorite = state.favorite
        if(favorite is EventDetails.TopBarState.Favorite.Enabled) {
            val favoritesIcon = if(favorite.isFavorite) R.drawable.ic_fav_on else R.drawable.ic_fav_off
            val favoritesIconContentDescription = if(favorite.isFavorite) {
                stringResource(R.string.unfavorite_button_content_description)
            } else {
                stringResource(R.string.favorite_button_content_description)
            }
            toolBarIcon(
                icon = favoritesIcon,
                contentDescription = favoritesIconContentDescription,
                onClick = favorite.onClick,
                // The pill shows the top bar's short word, as the park's favorite does.
                text = stringResource(if(favorite.isFavorite) R.string.park_toolbar_favorite_marked else R.string.park_toolbar_favorite_unmarked)
            )
        }
        val share = state.share
        if(share is EventDetails.TopBarState.Share.Enabled) {
            toolbarShare(share.onClick)
        }
    }
}
