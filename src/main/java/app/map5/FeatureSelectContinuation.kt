/*
 * Turns a map tap into a selection: pins are tried first, then rendered features near the tap are
 * queried, and only the first hit decides the outcome. A PLACE feature is selected at the
 * coordinates stored in its properties. Any other hit is treated as a cluster, and the camera is
 * fitted to its leaves. An empty result clears the selection. cachedLayerIds is filled once and
 * reused on later taps.
 */
package app.map5

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.coroutine.getGeoJsonClusterLeaves
import com.mapbox.maps.coroutine.queryRenderedFeatures

internal suspend fun selectFeatureAt(
    mapView: MapView,
    point: Point,
    layerIdsState: State<List<String>>,
    cachedLayerIds: MutableState<List<String>>,
    onPointSelected: (Point) -> Unit,
    onAssetSelected: ((String?) -> Unit)?,
    mapParams: MapParams,
    selectionState: MutableState<Boolean>,
    selectedFeatureState: MutableState<Feature?>,
) {
    val mapboxMap = mapView.mapboxMap

    // 1) Dispatch to PinDispatcher first
    if (PinDispatcher.dispatchToPins(mapboxMap, point, layerIdsState.value)) return

    // 2) Fallback to layer query
    val layerIds = cachedLayerIds.value.ifEmpty {
        mapView.mapboxMap.styleLayers.takeLast(10).map { it.id }.also {
            cachedLayerIds.value = mutableListOf<String>().apply {
                addAll(it)
                add("selected-marker-layer")
            }
        }
    }

    // Query a 20x20 px box centred on the tapped point
    val screenPoint = mapboxMap.pixelForCoordinate(point)
    // Example: a tap at pixel (200, 300) queries the box from (190, 290) to (210, 310).
    val rect = RenderedQueryGeometry(
        ScreenBox(
            ScreenCoordinate(screenPoint.x - 10.0, screenPoint.y - 10.0),
            ScreenCoordinate(screenPoint.x + 10.0, screenPoint.y + 10.0)
        )
    )

    // A null result value counts as no features, which clears the selection.
    val queryResult = mapboxMap.queryRenderedFeatures(rect, RenderedQueryOptions(layerIds, null))
    (queryResult.value ?: emptyList()).let { features ->
        if (features.isEmpty()) {
            clearSelection(mapParams, selectionState, onPointSelected, onAssetSelected, selectedFeatureState)
            return
        }

        // Later hits inside the box are ignored.
        features.firstOrNull()?.queriedFeature?.feature?.let { matchedFeature ->
            if (matchedFeature.getStringProperty("TYPE") == "PLACE") {
                // If either coordinate property is missing, the function returns without selecting
                // or clearing anything.
                val lat = matchedFeature.getNumberProperty("PROPERTY_LAT")?.toDouble() ?: return
                val lng = matchedFeature.getNumberProperty("PROPERTY_LNG")?.toDouble() ?: return
                val selected = Point.fromLngLat(lng, lat)
                // The camera and callbacks use the place's stored location, not the tapped point.
                onMapTap(mapParams, mapView, selected)
                setSelectedFeature(selectionState, mapParams, selectedFeatureState, matchedFeature)
                onPointSelected(selected)
                onAssetSelected?.invoke(matchedFeature.getStringProperty("ASSET"))
                return
            }

            // Falls back to the "default-amenities" source id when the hit carries no source.
            val sourceId = features.firstOrNull()?.queriedFeature?.source
                ?: "default-amenities"

            // Requests up to 8000 leaves, starting at offset 0, for the hit feature in its source.
            val leaves = mapboxMap.getGeoJsonClusterLeaves(sourceId, matchedFeature, 8000L, 0L)
            val items = leaves.value?.featureCollection ?: listOf()

            // A null lookup result or an empty leaf list clears the selection instead of moving
            // the camera.
            if (items.isNotEmpty()) {
                fitCameraToPoints(mapView, items)
            } else {
                clearSelection(mapParams, selectionState, onPointSelected, onAssetSelected, selectedFeatureState)
            }
        }
    }
}
