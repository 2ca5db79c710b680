/*
 * Map node that names a style slot, keeps its parent MapStyleNode once attached, and calls
 * onRemoved on each child when removed or detached.
 */
package app.map.style

import compose.map.MapNode

class StyleSlotNode(
  val slotName: String,
) : SheetHeaderState() {
  override lateinit var mapStyleNode: MapStyleNode

  private fun destroyChildren() {
    childrenHost.forEach { child ->
      child.onRemoved()
    }
  }

  override fun onAttached(parent: MapNode) {
    // A parent of any other type makes this cast throw.
    mapStyleNode = parent as MapStyleNode
  }

  override fun onRemoved() {
    destroyChildren()
  }

  override fun onDetached(parent: MapNode) {
    destroyChildren()
  }

  override fun toString(): String {
    return "StyleSlotNode(slotName=$slotName)"
  }
}
