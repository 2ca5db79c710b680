@file:JvmName("PlaceOpenStatusComposable")

package app.places.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * Source signature of the decompiled PlaceOpenStatusKt.PlaceOpenStatus for Kotlin callers; a null
 * status draws nothing.
 */
@Composable
fun PlaceOpenStatus(modifier: Modifier = Modifier, status: String?) {
    PlaceOpenStatusKt.PlaceOpenStatus(modifier, status, currentComposer, 0, 0)
}
