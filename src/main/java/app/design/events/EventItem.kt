/*
 * Lays out an event as a card row: an optional month and day column, a text column that takes the
 * remaining width, and a favourite icon button whose drawable follows event.favorite. Category,
 * park and time lines are left out when their values are absent, rather than shown empty.
 */
package app.design.events

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import compose.bridge.AppTextStyles
import gov.fendabex.mobileapp.R

/**
 * One event card of the events lists (the global home's events section, the saved events): the
 * date tile (showThumb), the category, the title (showTitle), the park and the first time, and the
 * favourite toggle. Tapping the card runs event.onClick.
 */
@Composable
fun EventItem(
    modifier: Modifier = Modifier,
    event: EventModel,
    showTitle: Boolean = true,
    showThumb: Boolean = true,
) {
    // The whole card is clickable, but the icon button handles its own taps, so pressing the heart
    // runs onFavoriteClick rather than onClick.
    Card(
        modifier = modifier.fillMaxWidth().clickable(onClick = event.onClick),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (showThumb) {
                // A fixed 48 dp column keeps the text column's start at the same place on every
                // card that shows the tile.
                Column(
                    modifier = Modifier.width(48.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(event.date.month, style = AppTextStyles.labelSmall, color = MaterialTheme.colorScheme.primary)
                    Text(event.date.day, style = AppTextStyles.headlineSmall, color = MaterialTheme.colorScheme.onSurface)
                }
            }
            // weight(1f) gives this column the width left after the tile and the icon button, so
            // long text wraps or is cut instead of pushing the button off the card.
            Column(modifier = Modifier.weight(1f)) {
                event.category?.let {
                    Text(it, style = AppTextStyles.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                if (showTitle) {
                    // A null title draws an empty line that keeps its slot; the title is limited
                    // to two lines, with the rest ellipsized.
                    Text(
                        event.title.orEmpty(),
                        style = AppTextStyles.titleMedium,
                        color = MaterialTheme.colorScheme.onSurface,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                event.parkName?.let {
                    Text(it, style = AppTextStyles.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1)
                }
                // Only the first time is shown and others counts the rest: with three times the
                // label gets true and 2, with one time false and 0. A null or empty list shows no
                // time line.
                event.times?.firstOrNull()?.let { time ->
                    val others = event.times.size - 1
                    Text(
                        time.formatTimeLabel(others > 0, others),
                        style = AppTextStyles.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
            IconButton(onClick = event.onFavoriteClick) {
                // contentDescription is null, so the button carries no spoken label.
                Icon(
                    painter = painterResource(if (event.favorite) R.drawable.ic_favorite else R.drawable.ic_favorite_outline),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
        }
    }
}
