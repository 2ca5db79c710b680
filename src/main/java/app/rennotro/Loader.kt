@file:JvmName("LoaderComposable")

package app.rennotro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Source signatures of the decompiled WebPageLoaderKt.Loader / ShimmerLoader for Kotlin callers.
 */
@Composable
fun Loader() {
    WebPageLoaderKt.Loader(currentComposer, 0)
}

/** [width] is what the bar leaves free at its end (ShimmerLoader's end padding). */
@Composable
fun ShimmerLoader(modifier: Modifier = Modifier, width: Dp = 0.dp) {
    WebPageLoaderKt.ShimmerLoader(modifier, width.value, currentComposer, 0, 0)
}
