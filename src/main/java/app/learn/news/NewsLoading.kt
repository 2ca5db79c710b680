@file:JvmName("NewsLoadingComposable")

package app.learn.news

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * Source signature of the decompiled NewsLoadingKt.NewsLoading for Kotlin callers.
 */
@Composable
fun NewsLoading(modifier: Modifier = Modifier) {
    NewsLoadingKt.NewsLoading(modifier, currentComposer, 0, 0)
}
