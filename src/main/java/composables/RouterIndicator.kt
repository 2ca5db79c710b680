/*
 * Gives Kotlin callers a RouterIndicator with a Modifier default and a Color, then forwards to
 * RouterIndicatorKt.RouterIndicator with the colour's packed bits as a Long.
 */
@file:JvmName("RouterIndicatorComposable")

package composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Source signature of the decompiled RouterIndicatorKt.RouterIndicator for Kotlin callers.
 */
@Composable
fun RouterIndicator(modifier: Modifier = Modifier, color: Color, text: String?) {
    RouterIndicatorKt.RouterIndicator(modifier, color.value.toLong(), text, currentComposer, 0, 0)
}
