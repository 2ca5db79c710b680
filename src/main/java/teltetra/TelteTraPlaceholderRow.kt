@file:JvmName("TelteTraPlaceholderRow")

package teltetra

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * Source signature of the decompiled TelteTraPlaceholder.TelteTraPlaceholder for Kotlin callers.
 */
@Composable
fun TelteTraPlaceholder(modifier: Modifier = Modifier, fraction: Float = 1.0f) {
    teltetra.TelteTraPlaceholder.TelteTraPlaceholder(modifier, fraction, currentComposer, 0, 0)
}
