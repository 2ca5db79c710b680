/*
 * A camera node driven by ARCore frames. Each updateFrame stores the session and frame, then
 * copies the camera's tracking state, display-oriented pose and projection into the node.
 */
package zaldevex

import armath.toProjectionTransform
import armath.toTransform
import com.google.android.filament.Engine
import com.google.ar.core.Camera
import com.google.ar.core.Frame
import com.google.ar.core.Pose
import com.google.ar.core.Session
import com.google.ar.core.TrackingState
import scene.BaseCameraNode

abstract class ArFrameNode(engine: Engine) : BaseCameraNode(engine) {
    var trackingState = TrackingState.STOPPED
        protected set(value) {
            // Only real changes call onTrackingStateChanged, so subclasses are not notified on
            // every frame.
            if (field != value) {
                field = value
                onTrackingStateChanged(value)
            }
        }
    var lastPose: Pose? = null
        protected set(value) {
            if (field != value) {
                field = value
                // A null pose is stored but leaves the node's transform as it was.
                field?.let { setTransform(it.toTransform()) }
            }
        }
    protected var session: Session? = null
    protected var frame: Frame? = null

    open fun onTrackingStateChanged(trackingState: TrackingState) { }

    open fun updateFrame(session: Session, frame: Frame) {
        this@ArFrameNode.session = session
        this@ArFrameNode.frame = frame
        updateCamera(frame.camera)
    }

    open fun updateCamera(camera: Camera) {
        trackingState = camera.trackingState
        lastPose = camera.displayOrientedPose
        // The projection uses the node's current near and far planes on every camera update.
        setProjectionTransform(camera.toProjectionTransform(getNear(), getFar()))
    }
}
