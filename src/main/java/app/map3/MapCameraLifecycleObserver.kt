/*
 * Keeps a map camera following the user location indicator. Position changes recenter the camera
 * and pin the gesture focal point to that location, and bearing changes reset the bearing to zero.
 * Starting a pan drops both indicator listeners so the user can move freely. The move listener
 * itself is registered at construction and stays until ON_DESTROY. The view is fetched from
 * viewProvision on every call, so each step does nothing while it returns null.
 */
package app.map3

import com.mapbox.maps.plugin.locationcomponent.OnIndicatorBearingChangedListener
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.location
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.gestures

class MapCameraLifecycleObserver(
    private val viewProvision: () -> MapView?
) : LifecycleObserver {

    /**
     * Ignores the reported bearing and forces 0.0, so the map stays north-up while this listener
     * is attached.
     */
    private val zoomListener = OnIndicatorBearingChangedListener { _ ->
        getMap()?.let {
            it.setCamera(
                CameraOptions.Builder()
                    .bearing(0.0)
                    .build()
            )
        }
    }

    private val pointListener = OnIndicatorPositionChangedListener { point ->
        getMap()?.let {
            it.setCamera(CameraOptions.Builder().center(point).build())
        }
        // Fixing the focal point at the location's pixel makes zoom and rotate gestures pivot on
        // it rather than on the fingers.
        viewProvision()?.let { view ->
            view.gestures.focalPoint = getMap()?.pixelForCoordinate(point)
        }
    }

    private val gestureListener = object : OnMoveListener {
        override fun onMove(detector: MoveGestureDetector): Boolean {
            // Returning false leaves the map's normal panning in effect.
            return false
        }

        override fun onMoveEnd(detector: MoveGestureDetector) {
        }

        override fun onMoveBegin(detector: MoveGestureDetector) {
            // Unregisters pointListener and zoomListener each time a is called.
            removeListeners()
        }
    }

    private fun addListeners() {
        viewProvision()?.let { view: MapView ->
            view.location.addOnIndicatorPositionChangedListener(pointListener)
            view.location.addOnIndicatorBearingChangedListener(zoomListener)
        }
    }

    private fun getMap() = viewProvision()?.mapboxMap


    fun removeListeners() {
        viewProvision()?.let { view: MapView ->
            view.location.removeOnIndicatorPositionChangedListener(pointListener)
            view.location.removeOnIndicatorBearingChangedListener(zoomListener)
        }
    }

    private fun clearListeners() {
        // Unregisters pointListener and zoomListener, then unregisters gestureListener.
        removeListeners()

        viewProvision()?.gestures?.removeOnMoveListener(gestureListener)
    }

    init {
        viewProvision()?.gestures?.addOnMoveListener(gestureListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        /** clear listeners **/
        clearListeners()
    }
}
