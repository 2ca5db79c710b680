/*
 * Supplies a bounds camera setup whose padding is caller-chosen (100.0 by default), with a
 * supplied map accessor, a camera-state lambda that returns the builder unchanged, and animation
 * options built once with a 5000 ms duration; the caller cannot configure the animation.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.helpers.fragments

import android.animation.Animator
import app.camera.BoundsCameraProvider
import com.mapbox.maps.CameraOptions
import animation.MapAnimationOptions

class DefaultBoundsCameraConfig(
    private val scale: Double = 100.0,
    private val mapProvision: () -> Any?,
    ) : BoundsCameraProvider {

    private var listener: Animator.AnimatorListener? = null

    private val cameraConfig: CameraOptions.Builder.() -> CameraOptions.Builder = { this }
    override val mapProvider: () -> Any? = mapProvision

    override fun getAnimatorListener(): Animator.AnimatorListener? = listener


    override fun getCameraState(): CameraOptions.Builder.() -> CameraOptions.Builder = cameraConfig

    override val padding: Double
        get() = scale


    /**
     * Built once per instance, so every caller reading getMapStyle gets this same object.
     */
    private val animationOptions = MapAnimationOptions.Builder().apply {
        setDuration(5000L)
    }.build()

    override fun getMapStyle(): MapAnimationOptions = animationOptions
}
