package app.theme3

import androidx.compose.ui.unit.Dp
import compose.bridge.AppSpacing

/** Spacing the feedback and detail sections share. */
object AppDimensions {
    /** Padding inside a content card: the default spacing (16 dp). */
    val contentPadding: Dp get() = AppSpacing.defaultSpacing
}
