/*
 * Supplies point-camera settings with no center of their own: the camera-state lambda adds zoom 17
 * and a top inset of 140 to whatever builder it is applied to, and the animation options are built
 * once with a 5000 ms duration.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.helpers.fragments

import android.animation.Animator
import app.camera.CameraOptionsProvider
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import animation.MapAnimationOptions

class PointZoomCameraConfig : CameraOptionsProvider {

    private var listener: Animator.AnimatorListener? = null

    /**
     * Sets only zoom and padding, leaving the center and all other fields to whoever owns the
     * builder; the inset is 140 at the top and 0 elsewhere.
     */
    private val cameraConfig: CameraOptions.Builder.() -> CameraOptions.Builder = {
        zoom(17.0)
        padding(EdgeInsets(140.0, 0.0, 0.0, 0.0))
    }


    override fun getAnimatorListener(): Animator.AnimatorListener? = listener


    override fun getCameraState(): CameraOptions.Builder.() -> CameraOptions.Builder = cameraConfig


    private val animationOptions = MapAnimationOptions.Builder().apply {
        setDuration(5000L)
    }.build()


    override fun getMapStyle(): MapAnimationOptions = animationOptions
}
