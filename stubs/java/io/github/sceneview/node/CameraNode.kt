// Stand-in for SceneView's CameraNode (io.github.sceneview.node, not served here): a camera node that
// keeps its near/far planes and vertical field of view and gives the matching perspective projection.
package io.github.sceneview.node

import com.google.android.filament.Engine
import dev.romainguy.kotlin.math.Float4
import dev.romainguy.kotlin.math.Mat4
import dev.romainguy.kotlin.math.radians
import kotlin.math.tan

open class CameraNode(engine: Engine) : Node(engine) {
    var near: Float = 0.01f
    var far: Float = 30.0f
    /** Vertical field of view in degrees. */
    var verticalFovDegrees: Float = 60.0f
    var aspect: Float = 1.0f

    open val projectionTransform: Mat4
        get() {
            val f = 1.0f / tan(radians(verticalFovDegrees) * 0.5f)
            return Mat4(
                Float4(x = f / aspect),
                Float4(y = f),
                Float4(z = (far + near) / (near - far), w = -1.0f),
                Float4(z = 2.0f * far * near / (near - far)),
            )
        }
}
