/*
 * Pairs an overlay position with composable content drawn in a Box scope.
 */
package map.overlay

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

data class MapOverlayCustomItem(
  val position: MapOverlayPosition,
  val content: @Composable BoxScope.() -> Unit,
)
