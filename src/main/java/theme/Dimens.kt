package theme

import androidx.compose.ui.unit.Dp
import compose.bridge.AppSpacing

/**
 * Shared Compose dimensions. Standard is the default screen-edge padding (16.dp).
 */
object Dimens {
    val Standard: Dp get() = AppSpacing.defaultSpacing
}
