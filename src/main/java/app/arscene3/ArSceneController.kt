package app.arscene3

import kotlinx.coroutines.CoroutineScope
import io.github.sceneview.node.Node
import com.google.ar.sceneform.rendering.ViewAttachmentManager
import gov.fendabex.mobileapp.park.data.response.ar.scene.ArScene
import gov.fendabex.mobileapp.park.data.response.ar.scene.Transform
import io.github.sceneview.ar.ARSceneView

/**
 * Holds a scene manager and a scene node for each AR scene, all attached to one root node.
 * Scenes can be loaded, shown, hidden and updated here.
 */
class ArSceneController(
    scenes: List<ArScene>,
    sceneView: ARSceneView,
    scope: CoroutineScope,
    viewAttachmentManager: ViewAttachmentManager,
) {
    /**
     * The single node that loadScenes adds every built scene node to and then returns.
     */
    private val rootNode: Node = Node(sceneView.engine)

    data class SceneGroup(
        val sceneManager: ArSceneController2,
        var sceneNode: Node?,
        val scene: ArScene,
    )

    /**
     * One group per ArScene, kept in list order, so picker indices address these positions. The
     * node made here is replaced once loadScenes runs.
     */
    val sceneGroups = scenes.map { sceneItem: ArScene ->
        SceneGroup(
            ArSceneController2(
                coroutineScope = scope,
                sceneView = sceneView,
                viewAttachmentManager = viewAttachmentManager
            ), Node(sceneView.engine), sceneItem
        )
    }

    /**
     * Update the transform.
     */
    fun updateTransform(transform: Transform?) {
        sceneGroups.forEach {
            // Groups without a node are skipped.
            val sceneNode = it.sceneNode ?: return@forEach
            it.sceneManager.applyTransform(sceneNode, transform)
        }
    }

    /**
     * Resets the scene manager of every scene.
     */
    fun release() {
        sceneGroups.forEach {
            it.sceneManager.reset()
        }
    }

    /**
     * Hides the scene at [index].
     */
    fun hideScene(index: Int) {
        // An out-of-range index is ignored. Before loadScenes, this acts on the node made at
        // construction.
        if (index < 0 || index >= sceneGroups.size) return
        val sceneNode = sceneGroups[index].sceneNode
        sceneNode?.isVisible = false
    }

    /**
     * Builds each scene, stores its node and adds it to the root node, which is returned.
     */
    suspend fun loadScenes(): Node {
        // Scenes are built one after another in list order, each suspending until its build
        // returns.
        sceneGroups.forEach { sceneGroup: SceneGroup ->
            val sceneNode = sceneGroup.sceneManager.buildScene(sceneGroup.scene)
            sceneGroup.sceneNode = sceneNode
            rootNode.addChildNode(sceneNode)
        }
        return rootNode
    }

    fun pauseScenes() {
        sceneGroups.forEach { sceneGroup: SceneGroup ->
            sceneGroup.sceneManager.attachLabelViewsTo()
        }
    }

    /**
     * Passes each scene to its scene manager.
     */
    fun refreshScenes() {
        sceneGroups.forEach { sceneGroup: SceneGroup ->
            sceneGroup.sceneManager.updateScene(sceneGroup.scene)
        }
    }

    fun dispatchEvent(listener: ArLabelListener) {
        // Every manager gets the same listener instance.
        sceneGroups.forEach { sceneGroup: SceneGroup ->
            sceneGroup.sceneManager.setLabelListener(listener)
        }
    }

    /**
     * Shows the scene at [index].
     */
    fun showScene(index: Int) {
        if (index < 0 || index >= sceneGroups.size) return
        val sceneNode = sceneGroups[index].sceneNode
        sceneNode?.isVisible = true
    }

    suspend fun unloadScenes() {
        // Waits on each manager's load job in turn, in list order.
        sceneGroups.forEach { sceneGroup: SceneGroup ->
            sceneGroup.sceneManager.joinLoadJob()
        }
    }
}
