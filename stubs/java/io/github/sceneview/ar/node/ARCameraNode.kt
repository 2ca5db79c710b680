// Stand-in for SceneView's ARCameraNode (io.github.sceneview.ar.node, not served here): the AR camera;
// with no ARCore session it stays where it is.
package io.github.sceneview.ar.node

import com.google.android.filament.Engine
import io.github.sceneview.node.CameraNode

open class ARCameraNode(engine: Engine) : CameraNode(engine)
