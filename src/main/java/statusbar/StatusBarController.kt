package statusbar

import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import app.ui2.setStatusBarColor as paintStatusBar
import utils.findActivity

/**
 * Paints the status bar of the window it was remembered for, as ParkWebcamsScreen asks.
 */
class StatusBarController(private val window: Window?) {
    fun setStatusBarColor(color: Color) {
        window?.let { paintStatusBar(it, color.toArgb()) }
    }
}

/** The controller of the hosting activity's window, kept across recompositions. */
@Composable
fun rememberStatusBarController(): StatusBarController {
    val activity = LocalContext.current.findActivity()
    return remember(activity) { StatusBarController(activity?.window) }
}
