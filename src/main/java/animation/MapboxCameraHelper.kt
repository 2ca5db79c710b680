package animation

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.easeTo

object MapboxCameraHelper {
    /** Eases [map] to [camera]; a camera without padding gets [padding] on each side. */
    fun animateCamera(map: MapboxMap, camera: CameraOptions, animationOptions: MapAnimationOptions, padding: Double) {
        map.easeTo(
            camera.toBuilder().padding(camera.padding ?: EdgeInsets(padding, padding, padding, padding)).build(),
            animationOptions
        )
    }
}
