/*
 * Supplies a map camera setup for a set of bounds: a map supplier, a padding value of 300.0, a
 * camera-state lambda that returns the builder unchanged, an optional animator listener, and
 * animation options built once when the object is created from the caller's lambda.
 * getCameraOptions centres on the bounds' center at zoom 17 with insets of 300 on every side,
 * whatever the size of the bounds.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.helpers.fragments

import android.animation.Animator
import app.camera.BoundsCameraProvider
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.EdgeInsets
import animation.MapAnimationOptions

class BoundsCameraConfig(
    private val mapProvision: () -> Any?,
    animationConfig: MapAnimationOptions.Builder.() -> MapAnimationOptions.Builder = { this },
    private val listener: Animator.AnimatorListener? = null

    )   : BoundsCameraProvider{




     // Only the padding getter returns this value; the insets in getCameraOptions are written out
     // separately, so changing it does not move them.
     private val scale = 300.0

    private val cameraConfig: CameraOptions.Builder.() -> CameraOptions.Builder = { this }
    override val mapProvider: () -> Any? = mapProvision

    override fun getAnimatorListener(): Animator.AnimatorListener? = listener




    override fun getCameraState(): CameraOptions.Builder.() -> CameraOptions.Builder = cameraConfig


    override val padding: Double
        get() = scale

    // Example: two bounds of very different size but the same center give identical options,
    // centred there at zoom 17.
    override fun getCameraOptions(points: CoordinateBounds): CameraOptions {

        return CameraOptions.Builder()
            .center(points.center())
            .zoom(17.0)
            .padding(EdgeInsets(300.0,300.0,300.0,300.0))
            .build()
    }


    // animationConfig runs once on a fresh builder; apply ignores the lambda's return value, so
    // only changes made to the receiver reach build().
    private val animationOptions = MapAnimationOptions.Builder()
        .apply { animationConfig() }
        .build()


    override fun getMapStyle(): MapAnimationOptions = animationOptions



}
