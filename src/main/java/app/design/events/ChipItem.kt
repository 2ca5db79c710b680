/*
 * Draws a text label as a small chip with a 4 dp rounded outline; selected chips get a
 * primary-colour fill and onPrimary text, unselected ones a transparent fill and onSurface text.
 */
package app.design.events

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import compose.bridge.AppTextStyles

/**
 * A tag chip as the event details tags row draws it: outlined, filled with the primary colour
 * when selected.
 */
@Composable
fun ChipItem(
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(4.dp)
    // Border and background share one shape so fill and outline corners match; padding comes after
    // background, so the fill also covers the space around the text.
    Text(
        text = text,
        modifier = modifier
            .border(1.dp, MaterialTheme.colorScheme.outline, shape)
            .background(if (selected) MaterialTheme.colorScheme.primary else Color.Transparent, shape)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        style = AppTextStyles.labelSmall,
        color = if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface,
    )
}
