package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.helpers.fragments

import android.animation.Animator
import app.camera.BoundsCameraProvider
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.animation.MapAnimationOptions as q_2

/**
 * scale defaults to 100 and is exposed as padding. Unlike BoundsCameraConfig, this class has no
 * getCameraOptions override.
 */
class DefaultBoundsCameraConfig(
    private val scale: Double = 100.0,
    private val mapProvision: () -> Any?,
    ) : BoundsCameraProvider {

    /**
     * Never assigned, so animatorListener is always null.
     */
    private var listener: Animator.AnimatorListener? = null

    private val cameraConfig: CameraOptions.Builder.() -> CameraOptions.Builder = { this }
    override fun getMapProvider(): () -> Any? = mapProvision

    override val animatorListener: Animator.AnimatorListener?
        get() = listener


    override val cameraState: CameraOptions.Builder.() -> CameraOptions.Builder
        get() = cameraConfig

    override val padding: Double
        get() = scale


    private val animationOptions = q_2.a_2().apply {
        b(5000L)
    }.a()

    override val mapStyle: q_2
        get() = animationOptions
}
