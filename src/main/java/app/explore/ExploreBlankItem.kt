package app.explore

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The empty cell that pads an odd-sized two-column explore category, taking an item's size.
 */
@Composable
fun ExploreBlankItem(modifier: Modifier = Modifier) {
    Spacer(modifier = modifier)
}
