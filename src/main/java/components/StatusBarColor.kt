package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import app.ui2.setStatusBarColor
import utils.findActivity

/**
 * Paints the status bar of the hosting activity's window in the given colour while composed.
 */
@Composable
fun StatusBarColor(color: Color) {
    val activity = LocalContext.current.findActivity()
    SideEffect {
        activity?.window?.let { setStatusBarColor(it, color.toArgb()) }
    }
}
