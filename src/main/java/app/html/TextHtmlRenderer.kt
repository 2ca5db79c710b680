package app.html

import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Source form of the decompiled TextHtmlRenderer.java (which stays out of the build), as its
 * implementation TextHtmlProviderImpl and its callers name it.
 */
interface TextHtmlRenderer {
    @Composable
    fun TextHtmlWrapper(
        modifier: Modifier,
        html: String,
        @StyleRes styleRes: Int,
        factory: TextView.() -> Unit,
    )
}
