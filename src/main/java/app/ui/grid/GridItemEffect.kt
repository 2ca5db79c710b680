package app.ui.grid

import androidx.compose.runtime.Composable

/**
 * Called at the top of each multimedia grid cell; nothing in the tree says what it adds to the
 * cell, so it draws nothing.
 */
@Composable
fun GridItemEffect() {
}
