/*
 * Draws a difficulty as a small rounded box whose label, text colour and background colour all
 * come from the Difficulty value itself.
 */
package app.trails.component2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import compose.bridge.AppTextStyles
import compose.bridge.ButtonSmall
import app.trails.TrailsScreenModel

/**
 * Small rounded label showing a trail's difficulty, coloured per difficulty.
 */
private val ChipShape = RoundedCornerShape(4.dp)

@Composable
fun TrailDifficultyChip(difficulty: TrailsScreenModel.Difficulty, modifier: Modifier = Modifier) {
    // Clipping comes before background so the fill gets the 4dp rounded corners, and padding comes
    // last so it insets the text inside the coloured area.
    Box(
        modifier = modifier
            .clip(ChipShape)
            .background(difficulty.backgroundColor)
            .padding(horizontal = 3.dp, vertical = 1.dp),
    ) {
        // With maxLines = 1 and the default overflow, a long label is cut off rather than wrapped,
        // so the chip stays one line tall.
        Text(
            text = difficulty.label,
            color = difficulty.textColor,
            maxLines = 1,
            style = AppTextStyles.ButtonSmall,
        )
    }
}
