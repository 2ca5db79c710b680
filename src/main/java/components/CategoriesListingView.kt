/*
 * Draws the events listing's top bar as a full-width row on the theme background, with a close
 * icon that runs onBackClick and the events title beside it, 12dp apart.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.park.compose.topToolbarIcon
import gov.fendabex.mobileapp.R

/**
 * Top bar of the events listing: a close button that runs onBackClick, then the screen title.
 */
@Composable
fun CategoriesListingView(
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // background comes before statusBarsPadding, so the colour also fills the area behind the
    // status bar, and the 8dp vertical padding starts below that inset.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .statusBarsPadding()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon shows a close glyph but is announced with the back string.
        topToolbarIcon(
            icon = R.drawable.ic_close,
            contentDescription = stringResource(R.string.back),
            onClick = onBackClick,
        )
        Text(
            text = stringResource(R.string.places_screen_title_events),
            style = MaterialTheme.typography.titleLarge,
            color = MaterialTheme.colorScheme.onBackground,
        )
    }
}
