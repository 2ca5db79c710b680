// Stand-in for com.mapbox.maps.extension.compose.animation.viewport.MapViewportState (Mapbox Maps compose
// extension, not served here): keeps the camera the app sets and passes it to the map it is attached to.
package com.mapbox.maps.extension.compose.animation.viewport

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import animation.MapAnimationOptions
import com.mapbox.common.Cancelable
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CameraState
import com.mapbox.maps.MapView

class MapViewportState(initialCameraState: CameraState? = null) {
    private var mapView: MapView? = null
    private var cameraSubscription: Cancelable? = null
    private var pending: CameraOptions? = null

    var cameraState: CameraState? by mutableStateOf(initialCameraState)
        private set

    internal fun attach(view: MapView) {
        mapView = view
        pending?.let { view.mapboxMap.setCamera(it) }
        pending = null
        cameraState = view.mapboxMap.cameraState
        cameraSubscription = view.mapboxMap.subscribeCameraChanged { cameraState = it.cameraState }
    }

    internal fun detach(view: MapView) {
        if (mapView === view) {
            cameraSubscription?.cancel()
            cameraSubscription = null
            mapView = null
        }
    }

    fun setCameraOptions(cameraOptions: CameraOptions) {
        val view = mapView
        if (view != null) view.mapboxMap.setCamera(cameraOptions) else pending = cameraOptions
    }

    fun setCameraOptions(block: CameraOptions.Builder.() -> Unit) {
        setCameraOptions(CameraOptions.Builder().apply(block).build())
    }

    /**
     * The camera is set at once, animationOptions is ignored and the listener is called with true
     * before returning, whereas the SDK's flyTo animates the camera and reports when the animation
     * finishes or is cancelled.
     */
    @JvmOverloads
    fun flyTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null, completionListener: ((Boolean) -> Unit)? = null) {
        setCameraOptions(cameraOptions)
        completionListener?.invoke(true)
    }

    /**
     * As with flyTo, this is an instant jump here, unlike the SDK's eased animation.
     */
    @JvmOverloads
    fun easeTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null, completionListener: ((Boolean) -> Unit)? = null) {
        setCameraOptions(cameraOptions)
        completionListener?.invoke(true)
    }
}

@Composable
fun rememberMapViewportState(init: MapViewportState.() -> Unit = {}): MapViewportState =
    remember { MapViewportState().apply(init) }
