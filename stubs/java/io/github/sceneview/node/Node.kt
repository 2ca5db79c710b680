// Stand-in for SceneView's Node (io.github.sceneview.node, not served here): a scene-graph node that
// keeps its parent, children, visibility and local transform (position, quaternion, scale) and computes
// world transforms from them for real; nothing is rendered.
package io.github.sceneview.node

import com.google.android.filament.Engine
import dev.romainguy.kotlin.math.Float3
import dev.romainguy.kotlin.math.Mat4
import dev.romainguy.kotlin.math.Quaternion
import dev.romainguy.kotlin.math.conjugate
import dev.romainguy.kotlin.math.normalize
import dev.romainguy.kotlin.math.quaternion
import dev.romainguy.kotlin.math.rotation
import dev.romainguy.kotlin.math.scale as scaleMatrix
import dev.romainguy.kotlin.math.translation
import io.github.sceneview.math.Direction
import io.github.sceneview.math.Position
import io.github.sceneview.math.Rotation
import io.github.sceneview.math.Scale
import io.github.sceneview.math.Transform

open class Node(val engine: Engine) {
    var name: String? = null
    open var isVisible: Boolean = true
    open var isTouchable: Boolean = true
    open var isEditable: Boolean = false

    var parent: Node? = null
        set(value) {
            if (field === value) return
            field?.childList?.remove(this)
            field = value
            value?.childList?.let { if (this !in it) it.add(this) }
        }

    private val childList = mutableListOf<Node>()
    val childNodes: List<Node> get() = childList.toList()

    /** Called once per frame by the scene; no frames run here. */
    var onFrame: ((frameTimeNanos: Long) -> Unit)? = null

    open var position: Position = Float3()
    open var quaternion: Quaternion = Quaternion()
    open var scale: Scale = Float3(1.0f)

    /** Euler angles in degrees. */
    open var rotation: Rotation
        get() = quaternion.toEulerAngles()
        set(value) {
            quaternion = Quaternion.fromEuler(value)
        }

    open var transform: Transform
        get() = translation(position) * rotation(quaternion) * scaleMatrix(scale)
        set(value) {
            position = value.position
            scale = Float3(
                dev.romainguy.kotlin.math.length(value.x.xyz),
                dev.romainguy.kotlin.math.length(value.y.xyz),
                dev.romainguy.kotlin.math.length(value.z.xyz),
            )
            quaternion = quaternion(
                Mat4(value.x / scale.x, value.y / scale.y, value.z / scale.z),
            )
        }

    val worldTransform: Transform get() = parent?.let { it.worldTransform * transform } ?: transform

    open var worldQuaternion: Quaternion
        get() = parent?.let { it.worldQuaternion * quaternion } ?: quaternion
        set(value) {
            quaternion = parent?.let { conjugate(normalize(it.worldQuaternion)) * value } ?: value
        }

    open var worldRotation: Rotation
        get() = worldQuaternion.toEulerAngles()
        set(value) {
            worldQuaternion = Quaternion.fromEuler(value)
        }

    open var worldScale: Scale
        get() = parent?.let { it.worldScale * scale } ?: scale
        set(value) {
            scale = parent?.let { value / it.worldScale } ?: value
        }

    open var worldPosition: Position
        get() = worldTransform.position
        set(value) {
            val p = parent
            position = if (p == null) {
                value
            } else {
                conjugate(normalize(p.worldQuaternion)) * (value - p.worldPosition) / p.worldScale
            }
        }

    /** The node's -Z axis in world space. */
    val forwardDirection: Direction get() = worldQuaternion * Float3(0.0f, 0.0f, -1.0f)
    val rightDirection: Direction get() = worldQuaternion * Float3(1.0f, 0.0f, 0.0f)
    val upDirection: Direction get() = worldQuaternion * Float3(0.0f, 1.0f, 0.0f)

    open fun addChildNode(node: Node): Node {
        node.parent = this
        return this
    }

    open fun addChildNodes(nodes: List<Node>): Node {
        nodes.forEach { addChildNode(it) }
        return this
    }

    open fun removeChildNode(node: Node): Node {
        if (node.parent === this) node.parent = null
        return this
    }

    /** Turns the node so its -Z axis faces [targetWorldPosition]. */
    fun lookAt(
        targetWorldPosition: Position,
        upDirection: Direction = Float3(y = 1.0f),
        smooth: Boolean = false,
        smoothSpeed: Float = 5.0f,
    ) {
        lookTowards(targetWorldPosition - worldPosition, upDirection, smooth, smoothSpeed)
    }

    fun lookAt(targetNode: Node, upDirection: Direction = Float3(y = 1.0f)) {
        lookAt(targetNode.worldPosition, upDirection)
    }

    /** Turns the node so its -Z axis points along [lookDirection]. */
    fun lookTowards(
        lookDirection: Direction,
        upDirection: Direction = Float3(y = 1.0f),
        smooth: Boolean = false,
        smoothSpeed: Float = 5.0f,
    ) {
        // Ignores smooth and smoothSpeed and turns at once here, whereas SceneView's, when smooth
        // is true, eases toward the new direction at smoothSpeed over frames.
        val m = dev.romainguy.kotlin.math.lookTowards(worldPosition, lookDirection, upDirection)
        worldQuaternion = quaternion(m)
    }

    /** Applies [isVisible] to what the node renders; nothing is rendered here. */
    open fun updateVisibility() {}

    open fun destroy() {
        childNodes.forEach { it.destroy() }
        parent = null
    }
}
