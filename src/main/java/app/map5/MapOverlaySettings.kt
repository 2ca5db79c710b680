/*
 * Holds a map overlay's modifier, expanded state and snackbar host, plus optional click callbacks,
 * a custom item and untyped four-argument action buttons, compared by value.
 */
package app.map5

import androidx.compose.ui.Modifier
import androidx.compose.material.SnackbarHostState
import kotlin.jvm.functions.Function4
import map.overlay.MapOverlayCustomItem

data class MapOverlaySettings(
    val modifier: Modifier,
    val isExpanded: Boolean,
    val snackState: SnackbarHostState,
    val onFullScreenClick: (() -> Unit)? = null,
    val customItem: MapOverlayCustomItem? = null,
    val actionButtons: Function4<*, *, *, *, *>? = null,
    val onLocationClick: (() -> Unit)? = null,
    val onLayerClick: (() -> Unit)? = null,
) {
    /**
     * Empty, but gives MapOverlaySettings.Companion as a receiver for extension functions.
     */
    companion object
}
