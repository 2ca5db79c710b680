@file:JvmName("ReadMoreButtonComposable")

package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * Source signature of the decompiled ParkButtons.ReadMoreButton for Kotlin callers.
 */
@Composable
fun ReadMoreButton(modifier: Modifier = Modifier) {
    ParkButtons.ReadMoreButton(modifier, currentComposer, 0, 0)
}
