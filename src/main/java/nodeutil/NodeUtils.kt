package nodeutil

import io.github.sceneview.SceneView
import io.github.sceneview.node.Node

/** Sets whether [node] and all nodes below it take touches. */
fun prepareNode(node: Node, touchable: Boolean) {
    node.isTouchable = touchable
    node.childNodes.forEach { child -> prepareNode(child, touchable) }
}

/** Adds [node] to the scene of [sceneView] with the given visibility. */
fun attachNode(node: Node, visible: Boolean, sceneView: SceneView) {
    node.isVisible = visible
    sceneView.addChildNode(node)
}

/** The node and its ancestors, nearest first. */
fun collectNodes(node: Node): List<Node> =
    generateSequence(node) { it.parent }.toList()
