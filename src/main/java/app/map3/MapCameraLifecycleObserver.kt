package app.map3

import Aa.l_2
import Aa.x_2
import Aa.y_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import k9.d_2
import gestures.g_2
import gestures.j_2

class MapCameraLifecycleObserver(
    private val viewProvision: () -> MapView?
) : LifecycleObserver {

    /**
     * Only bearing is set, so zoom, center and pitch keep their current values.
     */
    private val zoomListener = x_2 { _ ->
        getMap()?.let {
            it.setCamera(
                CameraOptions.Builder()
                    .bearing(0.0)
                    .build()
            )
        }
    }

    private val pointListener = y_2 { point ->
        getMap()?.let {
            // Recenters first, so the pixel computed below reflects the new camera.
            it.setCamera(CameraOptions.Builder().center(point).build())
        }
        // viewProvision is read on every call. A null view or map turns the step into a no-op.
        viewProvision()?.let { view ->
            g_2.d(view)?.f(getMap()?.pixelForCoordinate(point))
        }
    }

    private val gestureListener = object : j_2 {
        // Always returns false.
        override fun b(detector: d_2): Boolean {
            return false
        }

        override fun c(detector: d_2) {
        }

        override fun a(detector: d_2) {
            // Re-registers pointListener and zoomListener each time a is called.
            addListeners()
        }
    }

    private fun addListeners() {
        viewProvision()?.let { view: MapView ->
            l_2.c(view).Q(pointListener)
            l_2.c(view).e(zoomListener)
        }
    }

    private fun getMap() = viewProvision()?.mapboxMap


    fun removeListeners() {
        viewProvision()?.let { view: MapView ->
            l_2.c(view).w(pointListener)
            l_2.c(view).v(zoomListener)
        }
    }

    private fun clearListeners() {
        // Registers pointListener and zoomListener again, then unregisters gestureListener.
        addListeners()

        viewProvision()?.let { g_2.d(it) }?.K(gestureListener)
    }

    init {
        // Registration happens once. If no view exists at construction, gestureListener is never
        // added.
        viewProvision()?.let { g_2.d(it) }?.g(gestureListener)
    }

    /**
     * Runs clearListeners when the owning lifecycle reaches ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        /** clear listeners **/
        clearListeners()
    }
}
