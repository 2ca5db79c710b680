@file:JvmName("HeaderComposable")

package app.ui.header

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * Source signature of the decompiled HeaderKt.Header for Kotlin callers. The Java names the flag
 * isPreview; when set the row adds the status-bar padding, which is what full-screen callers need.
 */
@Composable
fun Header(modifier: Modifier = Modifier, isFullScreen: Boolean = true) {
    HeaderKt.Header(modifier, isFullScreen, currentComposer, 0, 0)
}
