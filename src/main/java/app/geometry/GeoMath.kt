package app.geometry

import dev.romainguy.kotlin.math.Float3
import dev.romainguy.kotlin.math.max
import dev.romainguy.kotlin.math.min
import io.github.sceneview.SceneView
import io.github.sceneview.node.ModelNode
import io.github.sceneview.node.Node

object GeoMath {
    /**
     * Shifts the children of [node] so that the joint bounding box of its models is centred on
     * [node]'s origin in x and z, and in y too when [centerY] is set (otherwise the models keep
     * their height above the ground).
     */
    fun centerOn(node: Node, centerY: Boolean, sceneView: SceneView) {
        val models = node.childNodes.filterIsInstance<ModelNode>()
        if (models.isEmpty()) return
        var low = Float3(Float.MAX_VALUE)
        var high = Float3(-Float.MAX_VALUE)
        models.forEach { model ->
            val box = model.modelInstance.asset.boundingBox
            val center = model.position + Float3(box.center[0], box.center[1], box.center[2]) * model.scale
            val half = Float3(box.halfExtent[0], box.halfExtent[1], box.halfExtent[2]) * model.scale
            low = min(low, center - half)
            high = max(high, center + half)
        }
        val center = (low + high) / 2.0f
        val shift = if (centerY) center else center.copy(y = 0.0f)
        node.childNodes.forEach { it.position = it.position - shift }
    }
}
