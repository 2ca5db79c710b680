/*
 * Forwards its five arguments, unchanged and in the same order, to clearSelection and adds no
 * logic of its own.
 */
package app.map5

import androidx.compose.runtime.MutableState
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point

internal fun runClearSelection(
    mapParams: MapParams,
    selectionState: MutableState<Boolean>,
    onPointSelected: (Point) -> Unit,
    onAssetSelected: ((String?) -> Unit)?,
    selectedFeatureState: MutableState<Feature?>,
) {
    clearSelection(mapParams, selectionState, onPointSelected, onAssetSelected, selectedFeatureState)
}
