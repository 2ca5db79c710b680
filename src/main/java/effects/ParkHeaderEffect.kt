package effects

import androidx.compose.runtime.Composable
import app.ui.compose.DarkStatusBarTint

/**
 * Run while the visited park's header (its cover photo) is composed: keeps the status bar tint the
 * screen set, so the header photo under it does not change it.
 */
@Composable
fun ParkHeaderEffect() {
    DarkStatusBarTint()
}
