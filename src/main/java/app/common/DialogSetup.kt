package app.common

import androidx.compose.runtime.Composable

/**
 * Called first by the inline feedback dialog. Nothing in the tree says what it prepares, so it
 * draws and changes nothing.
 */
@Composable
fun DialogSetup() {
}
