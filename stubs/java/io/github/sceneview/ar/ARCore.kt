// Stand-in for SceneView's ARCore session manager (io.github.sceneview.ar, not served here): keeps the
// checks the app switches; no session is created here.
package io.github.sceneview.ar

class ARCore {
    /** Whether the view asks for the camera permission itself before starting a session. */
    var checkCameraPermission = true
}
