/*
 * Supplies bounds camera settings that leave the camera builder unchanged and set no animation
 * options and no animator listener; padding and the map lookup come from the constructor.
 */
package app.park.map2

import android.animation.Animator
import app.camera.BoundsCameraProvider
import com.mapbox.maps.CameraOptions

class TrailCollectionCameraOptionsProvider(
    override val padding: Double,
    override val mapProvider: () -> Any?,
) : BoundsCameraProvider {
    override fun getCameraState(): (CameraOptions.Builder) -> CameraOptions.Builder = { builder -> builder }
    override fun getMapStyle(): animation.MapAnimationOptions? = null
    override fun getAnimatorListener(): Animator.AnimatorListener? = null
}
