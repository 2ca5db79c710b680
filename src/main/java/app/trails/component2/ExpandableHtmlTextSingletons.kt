/*
 * Holds composable lambdas built once as object properties: a sample ExpandableHtmlText block, the
 * same block wrapped in NpsTheme, and a gradient box for use inside an AnimatedVisibility scope.
 */
package app.trails.component2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme3.NpsTheme

object ExpandableHtmlTextSingletons {
    /**
     * The sample sentence is repeated eight times to make one long passage, with 16 dp of padding
     * around the text.
     */
    private val textContent = @Composable {
        ExpandableHtmlText(
            text = "Avalanche Peak Trail in Yellowstone is a steep 4.5-mile round-trip hike leading to stunning summit views. ".repeat(8),
            modifier = Modifier.padding(16.dp),
        )
    }
    /**
     * Calling this applies NpsTheme around textContent rather than rendering it bare.
     */
    private val toggleButtonContent = @Composable { NpsTheme { textContent() } }

    // Fade overlay shown over the collapsed text.
    val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit =
        { Box(modifier = Modifier.fillMaxWidth().height(96.dp).background(Brush.verticalGradient(listOf(Color.Transparent, MaterialTheme.colorScheme.surface)))) }
}
