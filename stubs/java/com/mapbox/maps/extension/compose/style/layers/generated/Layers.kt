// Stand-in for the Mapbox Maps compose layers (com.mapbox.maps.extension.compose.style.layers.generated, Mapbox Maps
// SDK, not served here): layer states keep what the app sets; the layer composables add their source (with a GeoJSON
// source's data) and layer to the map's style while they are composed, and draw nothing.
package com.mapbox.maps.extension.compose.style.layers.generated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.mapbox.maps.extension.compose.LocalMapView
import com.mapbox.maps.extension.compose.style.BooleanValue
import com.mapbox.maps.extension.compose.style.ColorValue
import com.mapbox.maps.extension.compose.style.DoubleListValue
import com.mapbox.maps.extension.compose.style.DoubleValue
import com.mapbox.maps.extension.compose.style.LongValue
import com.mapbox.maps.extension.compose.style.StringListValue
import com.mapbox.maps.extension.compose.style.layers.Filter
import com.mapbox.maps.extension.compose.style.layers.FormattedValue
import com.mapbox.maps.extension.compose.style.layers.ImageValue
import com.mapbox.maps.extension.compose.style.sources.SourceState
import com.mapbox.maps.extension.compose.style.sources.generated.GeoJsonSourceState
import com.mapbox.maps.extension.style.layers.Layer

class SymbolLayerState {
    var filter: Filter? by mutableStateOf(null)
    var iconAllowOverlap: BooleanValue? by mutableStateOf(null)
    var iconAnchor: IconAnchorValue? by mutableStateOf(null)
    var iconIgnorePlacement: BooleanValue? by mutableStateOf(null)
    var iconImage: ImageValue? by mutableStateOf(null)
    var iconOffset: DoubleListValue? by mutableStateOf(null)
    var iconOpacity: DoubleValue? by mutableStateOf(null)
    var iconPadding: DoubleValue? by mutableStateOf(null)
    var iconPitchAlignment: IconPitchAlignmentValue? by mutableStateOf(null)
    var iconRotate: DoubleValue? by mutableStateOf(null)
    var iconRotationAlignment: IconRotationAlignmentValue? by mutableStateOf(null)
    var iconSize: DoubleValue? by mutableStateOf(null)
    var minZoom: LongValue? by mutableStateOf(null)
    var symbolSortKey: DoubleValue? by mutableStateOf(null)
    var symbolZOrder: SymbolZOrderValue? by mutableStateOf(null)
    var textAllowOverlap: BooleanValue? by mutableStateOf(null)
    var textAnchor: TextAnchorValue? by mutableStateOf(null)
    var textColor: ColorValue? by mutableStateOf(null)
    var textField: FormattedValue? by mutableStateOf(null)
    var textFont: StringListValue? by mutableStateOf(null)
    var textHaloColor: ColorValue? by mutableStateOf(null)
    var textHaloWidth: DoubleValue? by mutableStateOf(null)
    var textIgnorePlacement: BooleanValue? by mutableStateOf(null)
    var textJustify: TextJustifyValue? by mutableStateOf(null)
    var textOffset: DoubleListValue? by mutableStateOf(null)
    var textOptional: BooleanValue? by mutableStateOf(null)
    var textSize: DoubleValue? by mutableStateOf(null)
}

class LineLayerState {
    var filter: Filter? by mutableStateOf(null)
    var lineBorderColor: ColorValue? by mutableStateOf(null)
    var lineCap: LineCapValue? by mutableStateOf(null)
    var lineColor: ColorValue? by mutableStateOf(null)
    var lineDasharray: DoubleListValue? by mutableStateOf(null)
    var lineGapWidth: DoubleValue? by mutableStateOf(null)
    var lineJoin: LineJoinValue? by mutableStateOf(null)
    var lineOpacity: DoubleValue? by mutableStateOf(null)
    var lineWidth: DoubleValue? by mutableStateOf(null)
}

@Composable
fun SymbolLayer(sourceState: SourceState, layerId: String, symbolLayerState: SymbolLayerState) {
    // symbolLayerState is ignored, so only the layer's id, type and source reach the style,
    // whereas the SDK's SymbolLayer applies each property set in the state to the layer.
    StyleLayer(sourceState, layerId, "symbol")
}

@Composable
fun SymbolLayer(sourceState: SourceState, layerId: String, init: SymbolLayerState.() -> Unit) {
    SymbolLayer(sourceState, layerId, remember { SymbolLayerState() }.apply(init))
}

@Composable
fun LineLayer(sourceState: SourceState, layerId: String, lineLayerState: LineLayerState) {
    // lineLayerState is ignored in the same way, so no colour, width or dash setting reaches the
    // style.
    StyleLayer(sourceState, layerId, "line")
}

@Composable
fun LineLayer(sourceState: SourceState, layerId: String, init: LineLayerState.() -> Unit) {
    LineLayer(sourceState, layerId, remember { LineLayerState() }.apply(init))
}

private class ComposedLayer(layerId: String, private val type: String) : Layer(layerId) {
    override fun getType(): String = type
}

@Composable
private fun StyleLayer(sourceState: SourceState, layerId: String, type: String) {
    val map = LocalMapView.current?.mapboxMap ?: return
    DisposableEffect(map, sourceState.sourceId, layerId) {
        // The source is recorded as type geojson whatever kind of SourceState it comes from, while
        // the SDK records the source's own type, such as vector or raster.
        map.sources[sourceState.sourceId] = "geojson"
        // The layer keeps its source, as the SDK's layer property "source", for the map's queries.
        map.layers[layerId] = ComposedLayer(layerId, type).apply { properties["source"] = sourceState.sourceId }
        onDispose {
            map.layers.remove(layerId)
        }
    }
    // The style keeps the source's GeoJSON as it is set.
    val data = (sourceState as? GeoJsonSourceState)?.data
    SideEffect { data?.let { map.sourceData[sourceState.sourceId] = it.json } }
}
