/*
 * Supplies single-trail camera settings: the builder gains a fixed zoom of 9.0, with no animation
 * options and no animator listener.
 */
package app.park.map2

import android.animation.Animator
import app.camera.CameraOptionsProvider
import com.mapbox.maps.CameraOptions

class SingleTrailCameraOptionsProvider : CameraOptionsProvider {
    override fun getMapStyle(): animation.MapAnimationOptions? = null
    override fun getCameraState(): ((CameraOptions.Builder) -> CameraOptions.Builder) =
        { builder -> builder.zoom(9.0) }
    override fun getAnimatorListener(): Animator.AnimatorListener? = null
}
