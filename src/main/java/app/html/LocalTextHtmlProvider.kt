package app.html

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

// Any read without a provided value throws, so a real renderer must be provided in place of this
// default.
val LocalTextHtmlProvider: ProvidableCompositionLocal<TextHtmlRenderer> = staticCompositionLocalOf {
    throw IllegalStateException("CompositionLocal TextHtmlProvider not present")
}
