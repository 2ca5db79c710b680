/*
 * Emits a StyleSlotNode carrying the given name into the map composition, with the optional
 * content composed as its children.
 */
package app.map.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.currentComposer
import compose.map.MapApplier

@Composable
fun styleSlot(
  name: String,
  content: (@Composable () -> Unit)? = null,
) {
  // Any other applier throws IllegalStateException, since the node type needs MapApplier.
  if (currentComposer.applier is MapApplier) {
    ComposeNode<StyleSlotNode, MapApplier>(
      factory = { StyleSlotNode(name) },
      update = { },
      content = { content?.invoke() },
    )
  } else {
    error("Illegal use of StyleSlot composable outside of MapboxMapComposable")
  }
}
