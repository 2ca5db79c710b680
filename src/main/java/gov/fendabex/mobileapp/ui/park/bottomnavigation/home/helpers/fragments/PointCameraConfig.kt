/*
 * Supplies camera settings that centre the map on one point at zoom 17, with insets of 300 on the
 * top, left and right and 900 at the bottom, so the point sits above the middle of the view. The
 * camera-state lambda and listener are passed through unchanged, and the animation value is built
 * once when the object is created.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.helpers.fragments

import android.animation.Animator
import app.camera.CameraOptionsProvider
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.plugin.animation.MapAnimationOptions as q_2

class PointCameraConfig(
    animationConfig: q_2.a_2.() -> q_2.a_2 = { this },
    private val cameraConfig: CameraOptions.Builder.() -> CameraOptions.Builder = { this },
    private val listener: Animator.AnimatorListener? = null

    )   : CameraOptionsProvider{

    // The lambda runs once on a new q_2.a_2 instance; apply ignores what it returns, so only
    // changes made to that receiver reach the a() result.
    private val animationOptions = q_2.a_2()
        .apply { animationConfig() }
        .a()


    override val animatorListener: Animator.AnimatorListener?
        get() = listener

    // Example: any point yields a camera centred on it at zoom 17 with the 900 bottom inset,
    // whatever the current view.
    override fun cameraOptionsFor(points: Point): CameraOptions {

        return CameraOptions.Builder()
            .center(points)
            .zoom(17.0)
            .padding(EdgeInsets(300.0,300.0,900.0,300.0))
            .build()
    }

    override val cameraState: CameraOptions.Builder.() -> CameraOptions.Builder
        get() = cameraConfig


    override val mapStyle: q_2
        get() = animationOptions



}
