/*
 * Does one-time setup guarded by flagState. It stores the map view in mapViewRef, creates a camera
 * observer that reads the view from that ref, and enables the location component. It then clears
 * the flag, so later calls return at once.
 */
package app.map5

import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings
import com.mapbox.maps.plugin.locationcomponent.location
import androidx.compose.runtime.MutableState
import app.map3.MapCameraLifecycleObserver
import com.mapbox.maps.MapView
import kotlin.jvm.internal.Ref

internal fun setupGestures(
    mapView: MapView,
    mapViewRef: Ref.ObjectRef<MapView?>,
    cameraObserverRef: Ref.ObjectRef<MapCameraLifecycleObserver?>,
    flagState: MutableState<Boolean>,
) {
    if (!isFlagEnabled(flagState)) return
    mapViewRef.element = mapView
    cameraObserverRef.element = MapCameraLifecycleObserver { mapViewRef.element }
    mapView.location.updateSettings {
        enableGesturesOnReady(cameraObserverRef, this)
    }
    setFlagEnabled(flagState, false)
}

private fun enableGesturesOnReady(
    observerRef: Ref.ObjectRef<MapCameraLifecycleObserver?>,
    listener: LocationComponentSettings.Builder
) {
    listener.enabled = true
    // The observer is created before updateSettings runs, so removeListeners reaches the new
    // observer.
    observerRef.element?.removeListeners()
}
