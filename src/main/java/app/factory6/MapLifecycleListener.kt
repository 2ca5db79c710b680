/*
 * Extends LocationListener with a hook that binds a map view to a Mapbox lifecycle observer.
 */
package app.factory6

import android.view.View
import com.mapbox.maps.MapboxLifecycleObserver
import listeners.LocationListener

interface MapLifecycleListener : LocationListener {
    fun bindLifecycle(mapView: View, lifecycleObserver: MapboxLifecycleObserver)
}
