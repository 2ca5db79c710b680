// Stand-in for SceneView's HitResult (io.github.sceneview.collision, not served here): the node a touch
// hit and where.
package io.github.sceneview.collision

import dev.romainguy.kotlin.math.Float3
import io.github.sceneview.node.Node

open class HitResult(val node: Node, val worldPosition: Float3 = node.worldPosition, val distance: Float = 0.0f)
