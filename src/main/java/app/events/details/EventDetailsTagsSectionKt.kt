/*
 * Lays out event tags as unselected chips that wrap onto new lines when a row fills. Chips are
 * spaced 4dp apart both across and down. An empty list renders nothing at all, not even the padded
 * container.
 */
package app.events.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.events.ChipItem
import compose.bridge.AppSpacing

@Composable
fun EventDetailsTagsSection(
    tags: List<String>,
    modifier: Modifier = Modifier
) {
    if (tags.isEmpty()) return

    FlowRow(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppSpacing.defaultSpacing),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Each string becomes one chip in list order; duplicates produce duplicate chips.
        tags.forEach { tag ->
            ChipItem(
                text = tag,
                selected = false
            )
        }
    }
}
