/*
 * Once the style is available, hides the icons of every style layer whose id contains "PARK",
 * ignoring case, by setting icon opacity to zero.
 */
package app.map5

import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.getLayer

internal fun fadeParkLayers(mapView: MapView) {
    mapView.mapboxMap.getStyle { style -> fadeParkLayersOn(style) }
}

private fun fadeParkLayersOn(style: Style) {
    // Example: ids "park-label" and "Parking" both match, so parking layers fade too.
    val parkIds = style.styleLayers
        .map { it.id }
        .filter { it.contains("PARK", ignoreCase = true) }
    parkIds.forEach { fadeOutLayerIfExists(style, it) }
}

private fun fadeOutLayerIfExists(style: Style, layerId: String) {
    // Layers that are not SymbolLayer are left unchanged and only logged as a warning.
    val layer = style.getLayer(layerId) as? SymbolLayer
    // Only symbol layers have icon opacity to change.
    if (layer != null) {
        layer.iconOpacity(0.0)
        return
    }
    MapboxLogger.logW("Mbgl-LayerUtils", "Given layerId = $layerId is not requested type in Layer")
}
