/*
 * Supplies camera animation settings: a 500 ms duration that the caller's builder lambda may
 * override, an optional animator listener, and a camera builder returned unchanged.
 */
package app.camera

import android.animation.Animator
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import animation.MapAnimationOptions

class CameraAnimationSpec(
    animationConfig: MapAnimationOptions.Builder.() -> Unit = { identityOptions() },
    private val listener: Animator.AnimatorListener?
) : CameraOptionsProvider {

    override fun getCameraState(): CameraOptions.Builder.() -> CameraOptions.Builder = {
        identityBuilder()
    }
    override fun getAnimatorListener(): Animator.AnimatorListener? = listener
    // Duration is set before animationConfig runs, so a config that calls setDuration replaces the
    // 500 ms default.
    private val mapAnimationOptions: MapAnimationOptions = MapAnimationOptions.Builder()
        .apply { setDuration(500) }
        .apply(animationConfig)
        .build()

    override fun getMapStyle(): MapAnimationOptions = mapAnimationOptions

    override fun toCameraOptions(data: Any): CameraOptions {
       // Throws ClassCastException if data is not a Point.
       return cameraOptionsFor(data as Point)
    }

    // Identity extensions used by the default lambdas
    private companion object {
        private fun MapAnimationOptions.Builder.identityOptions() = this
        private fun CameraOptions.Builder.identityBuilder() = this


    }
}
