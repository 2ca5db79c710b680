/*
 * Keeps a map's camera following the device location indicator, centring on each new position and
 * turning to each new bearing. The map view is fetched anew from the provider on every use, and
 * each step is skipped when the provider returns null. The pan listener is added at construction
 * and stops the following as soon as the user drags the map; attachListeners starts it again. On
 * destroy, both kinds of listener are removed.
 */
package gov.fendabex.mobileapp.ui.mapbox

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorBearingChangedListener
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.location

class UserLocationComponent(
    private val viewProvision: () -> MapView?,
) : LifecycleObserver {
    /**
     * Kept as fields so that removal passes the very same instances that were added.
     */
    private val positionListener = OnIndicatorPositionChangedListener { point ->
        updateCenter(point)
    }
    private val bearingListener = OnIndicatorBearingChangedListener { bearing ->
        updateBearing(bearing)
    }

    private val moveListener = object : OnMoveListener {
        override fun onMoveBegin(detector: MoveGestureDetector) {
            // Stop following the user location once the map is moved by hand
            removeLocationListeners()
        }

        override fun onMove(detector: MoveGestureDetector): Boolean {
            // Returning false leaves the move unconsumed, so the map still pans under the finger.
            return false
        }

        override fun onMoveEnd(detector: MoveGestureDetector) {
        }
    }

    /**
     * Registered only if the provider already returns a view at construction; a view that appears
     * later never gets the pan listener.
     */
    init {
        viewProvision()?.let { mapView ->
            mapView.gestures.addOnMoveListener(moveListener)
        }
    }

    private fun removeLocationListeners() {
        viewProvision()?.let { mapView ->
            mapView.location.removeOnIndicatorPositionChangedListener(positionListener)
            mapView.location.removeOnIndicatorBearingChangedListener(bearingListener)
        }
    }

    private fun getMapboxMap(): MapboxMap? {
        return viewProvision()?.getMapboxMap()
    }

    private fun updateBearing(bearing: Double) {
        getMapboxMap()?.let { mapboxMap ->
            mapboxMap.setCamera(
                CameraOptions.Builder()
                    .bearing(bearing)
                    .build()
            )
        }
    }

    private fun updateCenter(point: Point) {
        getMapboxMap()?.let { mapboxMap ->
            mapboxMap.setCamera(
                CameraOptions.Builder()
                    .center(point)
                    .build()
            )
        }
        // Pins the gesture focal point to the user's screen position, so a pinch zoom stays
        // centred on the user rather than on the touch point.
        viewProvision()?.gestures?.focalPoint = getMapboxMap()?.pixelForCoordinate(point)
    }

    private fun detachListeners() {
        removeLocationListeners()
        viewProvision()?.let { mapView ->
            mapView.gestures.removeOnMoveListener(moveListener)
        }
    }

    fun attachListeners() {
        viewProvision()?.let { mapView ->
            mapView.location.addOnIndicatorPositionChangedListener(positionListener)
            mapView.location.addOnIndicatorBearingChangedListener(bearingListener)
        }
    }

    @OnLifecycleEvent(
        value = Lifecycle.Event.ON_DESTROY
    )
    fun onDestroy() {
        detachListeners()
    }
}
