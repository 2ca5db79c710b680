/*
 * Lays out a trail's category text followed by the difficulty chip and distance. It reuses
 * TrailMetaInfo as a nested row with its own 8 dp spacing.
 */
package app.trails.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.trails.TrailsScreenModel
import app.trails.component2.TrailMetaInfo
import compose.bridge.AppTextStyles

/** A trail's category, then its difficulty chip and distance, in one row; null parts are left out. */
@Composable
fun trailMetaRow(
    category: String?,
    difficulty: TrailsScreenModel.Difficulty?,
    distance: String?,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        category?.let { Text(text = it, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1, style = AppTextStyles.labelMedium) }
        // duration is always null here, so no duration text ever shows. When category is null, the
        // row starts directly with the chip or the distance.
        TrailMetaInfo(difficulty = difficulty, distance = distance, duration = null)
    }
}
