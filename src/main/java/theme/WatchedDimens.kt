package theme

import androidx.compose.ui.unit.Dp
import compose.bridge.AppSpacing

/**
 * Dimensions of the saved-list details screens: the horizontal screen padding.
 */
object WatchedDimens {
    val horizontalPadding: Dp get() = AppSpacing.defaultSpacing
}
