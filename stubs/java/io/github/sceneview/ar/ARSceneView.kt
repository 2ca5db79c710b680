// Stand-in for SceneView's ARSceneView (io.github.sceneview.ar, not served here): keeps the session
// configuration and callbacks the app sets. There is no camera or ARCore device here, so no session is
// created (session stays null) and no frames arrive unless a test calls the callbacks.
package io.github.sceneview.ar

import android.content.Context
import android.util.AttributeSet
import com.google.android.filament.Engine
import com.google.ar.core.Config
import com.google.ar.core.Frame
import com.google.ar.core.Session
import com.google.ar.core.TrackingFailureReason
import io.github.sceneview.SceneView
import io.github.sceneview.ar.node.ARCameraNode
import io.github.sceneview.ar.scene.PlaneRenderer

open class ARSceneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    sharedEngine: Engine? = null,
) : SceneView(context, attrs, defStyleAttr, defStyleRes, sharedEngine) {
    override val cameraNode: ARCameraNode = ARCameraNode(engine)

    val planeRenderer: PlaneRenderer = PlaneRenderer()

    val arCore: ARCore = ARCore()

    var session: Session? = null
        private set
    var frame: Frame? = null
        private set

    var sessionConfiguration: ((session: Session, Config) -> Unit)? = null
    var onSessionCreated: ((session: Session) -> Unit)? = null
    var onSessionResumed: ((session: Session) -> Unit)? = null
    var onSessionPaused: ((session: Session) -> Unit)? = null
    var onSessionFailed: ((exception: Exception) -> Unit)? = null
    var onSessionUpdated: ((session: Session, frame: Frame) -> Unit)? = null
    var onTrackingFailureChanged: ((trackingFailureReason: TrackingFailureReason?) -> Unit)? = null

    fun configureSession(configuration: (Session, Config) -> Unit) {
        val s = session ?: return
        val config = s.config
        configuration(s, config)
        s.configure(config)
    }

    override fun destroy() {
        session?.close()
        session = null
        super.destroy()
    }
}
