/*
 * Compose effect result that destroys the map view when the effect is disposed.
 */
package app.map5

import androidx.compose.runtime.DisposableEffectResult
import com.mapbox.maps.MapView

class MapViewDestroyDisposable(
    private val mapView: MapView
) : DisposableEffectResult {

    override fun dispose() {
        mapView.onDestroy()
    }
}
