package app.park.map2

import android.animation.Animator
import app.map.camera.BoundsCameraProvider
import com.mapbox.maps.CameraOptions

class TrailCollectionCameraOptionsProvider(
    override val padding: Double,
    override val mapProvision: () -> Unit,
) : BoundsCameraProvider {
    /**
     * Returns the builder unchanged, so this provider adds no camera options of its own.
     */
    override val cameraState: (CameraOptions.Builder) -> CameraOptions.Builder = { builder -> builder }
    override val mapStyle: ma.q_2? = null
    override var animatorListener: Animator.AnimatorListener? = null
}
