package app.trails.component2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.trails.TrailsScreenModel
import compose.bridge.AppTextStyles

/**
 * Renders a single external URL item as a clickable row.
 *
 * @param urlItem The external URL item to display.
 * @param modifier Modifier for styling from parent.
 */
@Composable
private fun ExternalUrlItem(
    urlItem: TrailsScreenModel.ExternalUrlsState.ExternalUrlItem,
    modifier: Modifier = Modifier
) {
    // CompositionLocal
    val colorScheme = MaterialTheme.colorScheme

    // State
    val interactionSource = remember { MutableInteractionSource() }

    // Modifier order matters: background comes before clickable so the ripple draws over the
    // surface color, and padding comes after clickable so the padded area is also part of the tap
    // target.
    Row(
        modifier = modifier
            .background(colorScheme.surface)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                onClick = { urlItem.onClick() }
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, so it has no content description; the title text carries the
        // item's meaning.
        Icon(
            painter = painterResource(AppIcons.ExternalLink),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = colorScheme.primary
        )
        // weight(1f) gives the title all width left after the 24dp icon and the 16dp gap, so a
        // long title wraps to two lines and then ellipsizes instead of widening the row.
        Text(
            text = urlItem.title,
            modifier = Modifier.weight(1f),
            color = colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTextStyles.bodyLarge
        )
    }
}

/**
 * URLs section — displays external URL items as clickable rows.
 * Each item shows an external link icon followed by the URL title.
 * Renders nothing when [state.items] is empty.
 *
 * @param state The external URLs state model.
 * @param modifier Modifier for styling from parent.
 */
@Composable
fun TrailsExternalUrlsSection(
    state: TrailsScreenModel.ExternalUrlsState,
    modifier: Modifier = Modifier
) {
    // Renders nothing when there are no URL items
    if (state.items.isEmpty()) return

    // This 8dp padding wraps the whole list once, not each row, and the early return means an
    // empty list takes no space.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 8.dp, bottom = 8.dp)
    ) {
        // Rows keep the order of state.items.
        state.items.forEach { urlItem ->
            ExternalUrlItem(
                urlItem = urlItem,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
