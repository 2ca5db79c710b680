@file:JvmName("MultimediaHeaderComposable")

package app.multimedia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * Source signature of the decompiled MultimediaHeaderKt.MultimediaHeader for Kotlin callers.
 */
@Composable
fun MultimediaHeader(modifier: Modifier = Modifier, onBack: () -> Unit) {
    MultimediaHeaderKt.MultimediaHeader(modifier, onBack, currentComposer, 0, 0)
}
