/*
 * Wraps a list of scene nodes in a GlobalMenuModel, which reads straight through to that list.
 */
package menumodel

import app.arscene.SceneNode

object MenuModelFactory {
    fun create(nodes: List<SceneNode>): GlobalMenuModel = GlobalMenuModel(nodes)
}
