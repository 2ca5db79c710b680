@file:JvmName("ServiceItemPlaceholderComposable")

package app.ui.services

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * Source signature of the decompiled ServiceItemPlaceholderKt.ServiceItemPlaceholder for Kotlin callers.
 */
@Composable
fun ServiceItemPlaceholder(modifier: Modifier = Modifier) {
    ServiceItemPlaceholderKt.ServiceItemPlaceholder(modifier, currentComposer, 0, 0)
}
