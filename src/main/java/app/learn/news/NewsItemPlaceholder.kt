@file:JvmName("NewsItemPlaceholderComposable")

package app.learn.news

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * Source signature of the decompiled NewsItemPlaceholderKt.NewsItemPlaceholder for Kotlin callers.
 */
@Composable
fun NewsItemPlaceholder(modifier: Modifier = Modifier) {
    NewsItemPlaceholderKt.NewsItemPlaceholder(modifier, currentComposer, 0, 0)
}
