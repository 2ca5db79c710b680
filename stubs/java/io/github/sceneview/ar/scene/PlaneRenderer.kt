// Stand-in for SceneView's PlaneRenderer (io.github.sceneview.ar.scene, not served here): keeps its
// flags; draws no planes.
package io.github.sceneview.ar.scene

class PlaneRenderer {
    var isEnabled: Boolean = true
    var isVisible: Boolean = true
    var isShadowReceiver: Boolean = true
}
