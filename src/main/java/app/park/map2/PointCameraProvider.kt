package app.park.map2

import android.animation.Animator
import app.camera.CameraOptionsProvider
import com.mapbox.maps.CameraOptions

class SingleTrailCameraOptionsProvider : CameraOptionsProvider {
    override val mapStyle: ma.q_2? = null
    override val cameraState: ((CameraOptions.Builder) -> CameraOptions.Builder) =
        { builder -> builder.zoom(9.0) }
    override var animatorListener: Animator.AnimatorListener? = null
}
