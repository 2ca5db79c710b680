/*
 * Renders quick filters as a grid with two cards per row. Each card is a surface-colored button
 * showing an optional icon above a title. quickFilters splits the list into pairs. filterCard
 * removes the minimum touch-target size. filterCardContent builds the fixed-height button, and
 * filterChipLabel stacks the icon and text. A card's click goes straight to its chip's onClick.
 */
package searchfilters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.chips.FilterChipModel
import compose.bridge.AppTextStyles

@Composable
private fun filterCard(
    modifier: Modifier = Modifier,
    chip: FilterChipModel,
) {
    // Drops the minimum touch-target size so the card keeps its own height.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
        filterCardContent(modifier, chip)
    }
}

@Composable
private fun filterCardContent(
    modifier: Modifier,
    chip: FilterChipModel,
) {
    // The height is fixed at 83 dp, and the width comes from the caller's modifier, which
    // quickFilters sets to a row weight.
    Button(
        onClick = chip.onClick,
        modifier = modifier.height(83.dp),
        shape = RoundedCornerShape(12.dp),
        colors =
            ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.surface,
                contentColor = MaterialTheme.colorScheme.onSurface,
            ),
        content = { filterChipLabel(chip) },
    )
}

@Composable
private fun filterChipLabel(chip: FilterChipModel) {
    Column(
        modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Reading the value once into a local lets the null check below smart-cast it to non-null
        // for painterResource.
        val iconRes = chip.iconRes

        if (iconRes != null) {
            // The icon has a null content description, so only the title text below describes the
            // card.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = androidx.compose.ui.Modifier.size(24.dp),
                tint = chip.iconTint,
            )
        }

        // The 8 dp top padding is applied even when there is no icon, so a title-only card sits
        // slightly below its vertical center.
        Text(
            text = stringResource(chip.titleRes),
            modifier = androidx.compose.ui.Modifier.padding(top = 8.dp),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = AppTextStyles.labelLargeAlt,
        )
    }
}

@Composable
fun quickFilters(
    modifier: Modifier = Modifier,
    filters: List<FilterChipModel>,
) {
    // An empty list emits nothing at all, not even the column's 8 dp vertical padding.
    if (filters.isEmpty()) return

    androidx.compose.foundation.layout.Column(
        modifier = modifier.padding(top = 8.dp, bottom = 8.dp),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement
            .spacedBy(12.dp),
        horizontalAlignment = androidx.compose.ui.Alignment.Start,
    ) {
        // chunked(2) pairs filters in their given order. An odd count leaves a final row with one
        // card; for example, 5 filters give rows of 2, 2 and 1.
        filters.chunked(2).forEach { rowItems ->
            androidx.compose.foundation.layout.Row(
                modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement
                    .spacedBy(12.dp),
                verticalAlignment = androidx.compose.ui.Alignment.Top,
            ) {
                // Each card has weight 1f, so two cards split the row width minus the 12 dp gap,
                // and a lone final card takes the full width.
                rowItems.forEach { filter ->
                    filterCard(
                        modifier = androidx.compose.ui.Modifier.weight(1f),
                        chip = filter,
                    )
                }
            }
        }
    }
}
