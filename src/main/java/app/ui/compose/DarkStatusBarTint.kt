@file:JvmName("DarkStatusBarTintComposable")

package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * Source signature of the decompiled StatusBars.darkStatusBarTint for Kotlin callers.
 */
@Composable
fun DarkStatusBarTint() {
    StatusBars.darkStatusBarTint(currentComposer, 0)
}
