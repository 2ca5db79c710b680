package mapList

import androidx.compose.runtime.Composable
import app.compose.NpsSnackbar
import androidx.compose.material.SnackbarData

/**
 * Composable lambdas of the map list screen that capture nothing and are shared between
 * compositions.
 */
object MapListComposableSingletons {
  // Renders a snackbar for the given snackbar data.
  val content: @Composable (SnackbarData) -> Unit = { data: SnackbarData ->
    NpsSnackbar(data = data)
  }
}
