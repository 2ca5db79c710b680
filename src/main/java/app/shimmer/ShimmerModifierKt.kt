/*
 * Compose modifier helpers: one applies the shimmer effect over a rounded 4dp background, and the
 * other optionally adds a semi-transparent tint that takes clicks.
 */
package app.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.bridge.AppColors
import shimmer.shimmer

fun Modifier.withDefaultPadding(): Modifier =
    shimmer().background(AppColors.shimmerBackground, RoundedCornerShape(4.dp))

// Dims the content and makes it clickable without an indication while the overlay is shown
@Composable
fun Modifier.backgroundOverlay(showOverlay: Boolean, onClick: () -> Unit): Modifier =
    if (showOverlay) {
        // The tint is the color at 70% opacity, and remember keeps a single interaction source
        // across recompositions while the overlay stays shown.
        background(AppColors.color20.copy(alpha = 0.7f)).then(
            Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            )
        )
    } else {
        // When the overlay is hidden, the receiver is returned untouched, with no tint and no
        // click handling.
        this
    }
