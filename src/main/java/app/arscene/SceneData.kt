/*
 * Builds a scene's menu model from a scene response and keeps a mutable node reference that starts
 * empty.
 */
package app.arscene

import gov.fendabex.mobileapp.park.data.response.ar.ARScene
import menumodel.GlobalMenuModel
import menumodel.MenuModelFactory
import io.github.sceneview.node.Node as GestureListener

data class SceneData(
        val nodes: GlobalMenuModel,
        var sceneNode: GestureListener? = null
) {

        companion object {
                /**
                 * Converts every response node in order, then passes the whole list to
                 * MenuModelFactory.
                 */
                fun fromScene(scene: ARScene): SceneData {
                        val sceneNodes = scene.nodes.map { SceneNode.fromNode(it) }
                        val menu = MenuModelFactory.create(sceneNodes)
                        return SceneData(nodes = menu)
                }
        }

}
