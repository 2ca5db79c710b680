/*
 * Draws each road of a road-closure state on a Mapbox map in Compose, one GeoJSON source and one
 * line layer per road. The source holds a single Feature that Gson builds from the road's
 * geometry, id, name and incident flag. The layer's style comes from the road's state and from
 * whether it is the selected road. Ids come from the road id, so roads with different ids never
 * share a source or layer.
 */
package map.roads

import com.mapbox.maps.extension.compose.style.layers.Filter as LayerFilter
import com.mapbox.maps.extension.compose.style.layers.generated.LineCapValue as LineCap
import com.mapbox.maps.extension.compose.style.layers.generated.LineJoinValue as LineJoin
import com.mapbox.maps.extension.compose.style.layers.generated.LineLayer
import com.mapbox.maps.extension.compose.style.layers.generated.LineLayerState as LineLayerBuilder
import com.mapbox.maps.extension.compose.style.sources.GeoJSONData as GeoJsonSourceData
import com.mapbox.maps.extension.compose.style.sources.generated.GeoJsonSourceState as MapStateSource
import com.mapbox.maps.extension.style.expressions.generated.Expression
import app.map5.RoadState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import gov.fendabex.mobileapp.park.data.response.road.RoadClosure
import com.mapbox.maps.extension.compose.style.DoubleListValue as ArrayProperty
import com.mapbox.maps.extension.compose.style.ColorValue as ColorProperty
import com.mapbox.maps.extension.compose.style.DoubleValue as NumberProperty

@Composable
fun drawRoadsOverlay(roadClosure: RoadState) {
    val roads = roadClosure.roadClosure.roads
    val selectedRoadId = roadClosure.selectedRoadId

    // A road is drawn as selected when its id equals selectedRoadId; if several roads share that
    // id, all of them are.
    roads.forEach { road ->
        drawRoadLayer(road = road, isSelected = road.id == selectedRoadId)
    }
}

@Composable
private fun drawRoadLayer(road: RoadClosure.Road, isSelected: Boolean) {
    // For a road id "42" the source is "src_42" and the layer is "lines_42".
    val sourceId = "src_${road.id}"
    val linesLayerId = linesLayerId(road.id)

    // Keyed on sourceId, so the same source state survives recomposition and is only recreated
    // when the road id changes.
    val mapStateSource = remember(sourceId) { MapStateSource(sourceId) }
    // True for CLOSED and OVERSNOW roads, false only for OPEN.
    val hasIncident = remember(road) { road.state != RoadClosure.Road.State.OPEN }

    // Re-runs whenever road changes by equality, replacing the source's GeoJSON with a freshly
    // built feature.
    LaunchedEffect(road) {
        mapStateSource.data = GeoJsonSourceData(featureJson(road, hasIncident))
    }

    // The builder is remembered once, but the apply block runs on every recomposition, so colour,
    // width, opacity and dashes always follow the current road and selection.
    val builder = remember { LineLayerBuilder() }.apply {
        // Only line geometries are drawn by this layer
        filter = (
            LayerFilter(
                Expression.any(
                    Expression.eq(
                        Expression.geometryType(),
                        Expression.literal("LineString")
                    ),
                    Expression.eq(
                        Expression.geometryType(),
                        Expression.literal("MultiLineString")
                    )
                )
            )
        )
        lineColor = ColorProperty(Color(roadColor(road)))
        // Selected roads are 7 wide at full opacity. Unselected roads are 5 wide at opacity 0, so
        // they are not visible.
        lineWidth = NumberProperty(if (isSelected) 7.0 else 5.0)
        lineGapWidth = NumberProperty(1.0)
        lineOpacity = NumberProperty(if (isSelected) 1.0 else 0.0)
        lineBorderColor = ColorProperty(Color(0xFFFFFFFF))
        lineCap = LineCap.ROUND
        lineJoin = LineJoin.ROUND
        if (road.state == RoadClosure.Road.State.OVERSNOW) {
            // Every road that is not OVERSNOW is reset to INITIAL, because the reused builder
            // would otherwise keep the 8/8 dashes after a road leaves that state.
            lineDasharray = ArrayProperty(listOf(8.0, 8.0))
        } else {
            lineDasharray = ArrayProperty.INITIAL
        }
    }

    LineLayer(
        sourceState = mapStateSource,
        layerId = linesLayerId,
        lineLayerState = builder,
    )
}

/**
 * Returns an ARGB value with full alpha, wrapped in Color by the layer.
 */
fun roadColor(road: RoadClosure.Road) = road.stateColor()

fun featureJson(road: RoadClosure.Road, hasIncident: Boolean) = road.buildFeatureJson(hasIncident)

/**
 * Null conditions count as no construction.
 */
private fun RoadClosure.Road.hasConstruction(): Boolean =
    conditions?.any { it.type == RoadClosure.Road.Condition.Type.CONSTRUCTION } == true

private fun RoadClosure.Road.stateColor(): Long = when (state) {
    // OPEN roads get one colour when any condition is CONSTRUCTION and a grey otherwise. CLOSED
    // and OVERSNOW each have a fixed colour.
    RoadClosure.Road.State.OPEN -> if (hasConstruction()) 0xFF6B1E1E else 0xFFCCCCCC
    RoadClosure.Road.State.CLOSED -> 0xFFF5A623
    RoadClosure.Road.State.OVERSNOW -> 0xFF00C3B1
}

fun linesLayerId(roadId: String): String = "lines_$roadId"

/**
 * Produces e.g.
 * {"type":"Feature","geometry":{...},"properties":{"id":"42","name":...,"hasIncident":true},"id":"42"}.
 */
private fun RoadClosure.Road.buildFeatureJson(hasIncident: Boolean): String {
    val root = JsonObject().apply {
        addProperty("type", "Feature")
        add("geometry", geometry.geometryJson())
        add(
            "properties",
            JsonObject().apply {
                addProperty("id", id)
                addProperty("name", name)
                addProperty("hasIncident", hasIncident)
            }
        )
        // The id is also set on the feature itself
        addProperty("id", id)
    }
    return Gson().toJson(root)
}

private fun RoadClosure.Road.Geometry.geometryJson(): JsonObject = JsonObject().apply {
    // A null type becomes "Geometry" and null coordinates become JSON null. The layer filter only
    // draws LineString and MultiLineString, so such a feature is not drawn.
    addProperty("type", type ?: "Geometry")
    add("coordinates", coordinates?.let { value -> Gson().toJsonTree(value) } ?: JsonNull.INSTANCE)
}
