/*
 * Implements TextHtmlRenderer by forwarding every argument to TextHtml, passing the interface's
 * factory lambda as the configure block, so it runs once whenever a body TextView is created.
 */
package app.ui.component

import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.html.TextHtmlRenderer

class TextHtmlProviderImpl : TextHtmlRenderer {

    @Composable
    override fun TextHtmlWrapper(
        modifier: Modifier,
        html: String,
        @StyleRes styleRes: Int,
        factory: TextView.() -> Unit
    ) {
        TextHtml(
            modifier = modifier,
            html = html,
            styleRes = styleRes,
            configure = factory
        )
    }

}
