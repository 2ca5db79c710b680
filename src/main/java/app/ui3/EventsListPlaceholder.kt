@file:JvmName("EventsListPlaceholderComposable")

package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * Source signature of the decompiled EventsListPlaceholderKt.EventsListPlaceholder for Kotlin
 * callers (count defaults to 2 there).
 */
@Composable
fun EventsListPlaceholder(modifier: Modifier = Modifier, count: Int = 2) {
    EventsListPlaceholderKt.EventsListPlaceholder(modifier, count, currentComposer, 0, 0)
}
