package theme

import androidx.compose.ui.unit.Dp
import compose.bridge.AppSpacing

/**
 * Dimensions shared by the search header and the place lists: the horizontal screen padding.
 */
object AppDimens {
    val horizontalPadding: Dp get() = AppSpacing.defaultSpacing
}
