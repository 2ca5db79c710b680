/*
 * Renders HTML for previews by showing the markup string itself as plain Compose text in the
 * theme's onSurface colour; withPreviewTextHtmlProvider makes this object the renderer for its
 * content.
 */
package app.html

import android.widget.TextView
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier

object TextHtmlPreviewProvider : TextHtmlRenderer {
    @Composable
    override fun TextHtmlWrapper(
        modifier: Modifier,
        html: String,
        styleRes: Int,
        factory: TextView.() -> Unit
    ) {
        // Simple preview implementation that just renders text
        Text(text = html, modifier = modifier, color = MaterialTheme.colorScheme.onSurface)
    }

    @Composable
    fun withPreviewTextHtmlProvider(content: @Composable () -> Unit) {
        // Only composables called from content see this renderer; outside it the enclosing value
        // still holds.
        CompositionLocalProvider(LocalTextHtmlProvider provides TextHtmlPreviewProvider) {
            content()
        }
    }
}
