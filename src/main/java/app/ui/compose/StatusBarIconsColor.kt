package app.ui.compose

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowInsetsControllerCompat
import app.context.utils.findAppCompatActivity

/** Updates status bar (top system bar) icons tint so they stay visible on light / dark content. */
@Composable
fun StatusBarIconsColor(darkIcons: Boolean) {
  val activity = LocalContext.current.findAppCompatActivity()
  // Keyed on darkIcons, so it reruns only when the flag changes.
  LaunchedEffect(darkIcons) {
    // Only applied from API 35 on.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) return@LaunchedEffect
    // Does nothing when no activity is found.
    activity?.window?.let { window ->
      WindowInsetsControllerCompat(window, window.decorView).apply {
        isAppearanceLightStatusBars = !darkIcons
      }
    }
  }
}
