/*
 * Draws a directions button with a 12dp rounded shape whose container colour follows the system
 * dark-theme setting. It is wrapped so that no extra minimum touch-target space is added. Clicks
 * go straight to the caller's onClick, the button is always enabled, and its content comes from
 * the shared directionsButtonContent value.
 */
package app.events.details

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun EventDetailsDirectionsButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // No extra minimum touch-target space around the button
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
        val surfaceShape = RoundedCornerShape(12.dp)

        // Dark theme uses the surface colour. Light theme uses a fixed container colour.
        val containerColor = when {
            isSystemInDarkTheme()   -> MaterialTheme.colorScheme.surface
            else                    -> Color(0xFFEBF1ED)
        }

        // Padding is 8dp horizontally and 14.5dp vertically; the caller's modifier applies to the
        // button itself, not to the provider.
        Button(
            onClick = onClick,
            enabled = true,
            modifier = modifier,
            shape = surfaceShape,
            colors = ButtonDefaults.buttonColors(containerColor = containerColor),
            contentPadding = PaddingValues(8.dp, 14.5.dp),
            content = EventDetailsDirectionsButtonSingletons.directionsButtonContent,
            )
    }
}
