package app.trails.component2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.trails.TrailsScreenModel
import compose.bridge.AppTextStyles

/**
 * A trail's summary in one row: its difficulty chip, then distance and duration. Each part is left
 * out when null; with all three null the row is empty.
 */
@Composable
fun TrailMetaInfo(
    modifier: Modifier = Modifier,
    difficulty: TrailsScreenModel.Difficulty?,
    distance: String?,
    duration: String?,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        difficulty?.let { TrailDifficultyChip(difficulty = it) }
        distance?.let {
            Text(text = it, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1, style = AppTextStyles.labelMedium)
        }
        duration?.let {
            Text(text = it, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1, style = AppTextStyles.labelMedium)
        }
    }
}
