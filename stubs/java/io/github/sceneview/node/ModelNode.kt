// Stand-in for SceneView's ModelNode (io.github.sceneview.node, not served here): a node holding a model
// instance; it keeps the instance and its settings; nothing is rendered or animated.
package io.github.sceneview.node

import com.google.android.filament.Engine
import io.github.sceneview.math.Position
import io.github.sceneview.model.ModelInstance

open class ModelNode(
    val modelInstance: ModelInstance,
    var autoAnimate: Boolean = true,
    var scaleToUnits: Float? = null,
    var centerOrigin: Position? = null,
) : RenderableNode(Engine.create())
