package app.map5

import androidx.compose.runtime.DisposableEffectResult
import com.mapbox.maps.MapView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import gestures.g_2
import gestures.h_2
import gestures.k_2

/**
 * Container class that aggregates all needed parts of the MapView, that should be disposed when
 * the MapView is no longer needed.
 */
class MapViewDisposable(
    private val jobRef: Ref.ObjectRef<*>,
    private val mapView: MapView,
    private val longPressListener: h_2,
    private val cameraListener: k_2
) : DisposableEffectResult {
    /**
     * Reads jobRef.element only at dispose time, so a Job stored after construction is still
     * cancelled; a null element is skipped rather than failing.
     */
    override fun dispose() {
        (jobRef.element as Job?)?.cancel()
        g_2.g(mapView.mapboxMap, longPressListener)
        MapViewListeners.removeListener(mapView, cameraListener)
    }
}
