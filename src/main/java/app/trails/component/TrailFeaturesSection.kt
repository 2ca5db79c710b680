/*
 * Parses a list of raw feature strings into chip models and shows them as a titled row of chips
 * that scrolls sideways. Each chip is an icon beside a label. Parsing runs once for each distinct
 * items list because it is cached with remember. An empty parse result hides the whole section,
 * including its title.
 */
package app.trails.component

import gov.fendabex.mobileapp.R
import app.trail.details.FeatureChipMapper
import app.trail.details.FeatureChipModel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles

/**
 * Space between neighbouring chips in the LazyRow.
 */
private val chipSpacing = 8.dp
private val chipShape = RoundedCornerShape(12.dp)

/**
 * Draws one chip as a rounded pill filled with surfaceVariant. Both the 20dp icon and the title
 * are tinted onSurface.
 */
@Composable
private fun TrailFeatureChip(chip: FeatureChipModel) {
    val contentColor = MaterialTheme.colorScheme.onSurface
    val containerColor = MaterialTheme.colorScheme.surfaceVariant

    Row(
        modifier = Modifier
            .background(color = containerColor, shape = chipShape)
            .padding(horizontal = 12.dp, vertical = 9.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has a null contentDescription, so accessibility services read only the title
        // text next to it.
        Icon(
            painter = painterResource(chip.iconRes),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = contentColor
        )
        Text(
            text = chip.title,
            modifier = Modifier.padding(start = 8.dp),
            color = contentColor,
            style = AppTextStyles.labelLarge
        )
    }
}

@Composable
fun TrailFeaturesSection(items: List<String>, modifier: Modifier = Modifier) {
    // Keyed on items, so the mapper runs again only when an unequal list arrives, not on every
    // recomposition.
    val parsed = remember(items) { FeatureChipMapper.parseAll(items) }
    // An empty result emits nothing: no title, no padding, no row.
    if (parsed.isEmpty()) return

    TrailSection(
        title = stringResource(R.string.trails_section_features_title),
        modifier = modifier.padding(horizontal = AppSpacing.defaultSpacing),
        spacing = 10.dp
    ) {
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(chipSpacing)
        ) {
            // Keys come from each chip's id, so ids must be unique within parsed, because LazyRow
            // rejects duplicate keys. Stable keys keep each item tied to its chip when the list
            // changes.
            items(
                count = parsed.size,
                key = { index -> parsed[index].id },
                contentType = { index -> chipKey(parsed[index]) }
            ) { index ->
                TrailFeatureChip(parsed[index])
            }
        }
    }
}

/**
 * Returns the same string for every chip, so all items share one content type and any composed
 * chip can be reused for another.
 */
private fun chipKey(chip: FeatureChipModel) = "trail-feature-chip"
