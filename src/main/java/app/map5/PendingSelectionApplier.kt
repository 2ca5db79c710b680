/*
 * Syncs the map with the pin held in mapState. A pending pin is selected among layerIds and then
 * passed to onMapTap at its location; a null pin clears the selection.
 */
package app.map5

import androidx.compose.runtime.MutableState
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView

internal fun applyPendingSelection(
    mapView: MapView,
    mapState: MapState,
    layerIds: List<String>,
    mapParams: MapParams,
    selectionState: MutableState<Boolean>,
    selectedFeatureState: MutableState<Feature?>,
    onPointSelected: (Point) -> Unit,
    onAssetSelected: ((String?) -> Unit)?,
) {
    // The pin is read once, so both calls below see the same value.
    val pending = mapState.selectedPin
    if (pending != null) {
        selectFeatureForPlace(layerIds, selectionState, mapParams, selectedFeatureState, pending)
        onMapTap(mapParams, mapView, pending.location)
    } else {
        clearSelection(mapParams, selectionState, onPointSelected, onAssetSelected, selectedFeatureState)
    }
}
