/*
 * Draws GTFS routes, stops and vehicles from a GtfsOverlay onto a Mapbox map and keeps styling and
 * camera in step with the selection. RoutesOverlay derives the emphasized route ids, moves the
 * camera when routes or the selected route change, and composes one RoutePath per route, which
 * feeds a per-route GeoJSON source into two halo and two base line layers. RouteStopsEffect builds
 * sources for stops, direction arrows and the selected stop, and animates the selected stop with a
 * pulse that RoutesOverlay creates once per map. The disposable classes undo the pulse, stop
 * annotator and vehicle setup when their effects leave composition.
 */
package app.map.gtfs

import app.camera.LayerPulseAnimator
import app.layout.CameraFocus
import app.layout.LayoutPresets
import app.map.addon.MapAddon
import app.map.stops.MapStopAnnotator
import app.map.vehicle.VehicleAnnotationController
import app.map5.dpToPx
import gov.fendabex.mobileapp.R
import map.view.MapProvider
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.compose.DisposableMapEffect
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.extension.compose.style.BooleanValue
import com.mapbox.maps.extension.compose.style.ColorValue
import com.mapbox.maps.extension.compose.style.DoubleListValue
import com.mapbox.maps.extension.compose.style.DoubleValue
import com.mapbox.maps.extension.compose.style.LongValue
import com.mapbox.maps.extension.compose.style.layers.Filter
import com.mapbox.maps.extension.compose.style.layers.ImageValue
import com.mapbox.maps.extension.compose.style.layers.generated.IconAnchorValue
import com.mapbox.maps.extension.compose.style.layers.generated.IconPitchAlignmentValue
import com.mapbox.maps.extension.compose.style.layers.generated.IconRotationAlignmentValue
import com.mapbox.maps.extension.compose.style.layers.generated.LineCapValue
import com.mapbox.maps.extension.compose.style.layers.generated.LineJoinValue
import com.mapbox.maps.extension.compose.style.layers.generated.LineLayer
import com.mapbox.maps.extension.compose.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.compose.style.sources.GeoJSONData
import com.mapbox.maps.extension.compose.style.sources.generated.GeoJsonSourceState
import com.mapbox.maps.extension.style.expressions.dsl.generated.geometryType
import com.mapbox.maps.extension.style.expressions.dsl.generated.literal
import com.mapbox.maps.extension.style.expressions.generated.Expression
import androidx.appcompat.content.res.AppCompatResources

@Composable
fun RoutesOverlay(overlay: MapProvider.GtfsOverlay) {
    // Map from route id to route, used to find the selected route; if two routes share an id the
    // last one wins.
    val routeLookup = remember(overlay.routes) { overlay.routes.associateBy { it.id } }
    // The id list as a string serves as an effect key, so the camera refit below runs again only
    // when the ids or their order change, not when other route fields change.
    val idsKey = remember(overlay.routes) { overlay.routes.map { it.id }.toString() }
    // Union of the selected route and the highlighted routes. Example: selected B and highlighted
    // {C} give {B, C}; nothing selected and nothing highlighted give an empty set.
    val highlightIds = remember(
        overlay.selectedRouteId,
        overlay.highlightedRouteIds
    ) {
        buildSet {
            overlay.selectedRouteId?.let { add(it) }
            addAll(overlay.highlightedRouteIds)
        }
    }
    // True when any route is emphasized; RoutePath then fades every route outside highlightIds.
    val highlightState = highlightIds.isNotEmpty()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Held in state so that RouteStopsEffect recomposes with the pulse once it has been created.
    val selectedStopPulse = remember { mutableStateOf<LayerPulseAnimator?>(null) }

    // The selected stop pulse is created once per map and follows the lifecycle owner.
    DisposableMapEffect(Unit) { mapView ->
        if (selectedStopPulse.value == null) {
            // The layer id must match the selected stop SymbolLayer declared in RouteStopsEffect.
            selectedStopPulse.value = LayerPulseAnimator(mapView.getMapboxMap(), "gtfs_selected_stop_layer")
        }
        val pulse = selectedStopPulse.value
        if (pulse != null) {
            // Registered as an observer on each run of the effect; SelectedStopEffectDisposable
            // removes it again and cancels the animation.
            lifecycleOwner.lifecycle.addObserver(pulse)
        }
        SelectedStopEffectDisposable(pulse, lifecycleOwner)
    }

    // Fits the camera to all routes when the id list changes, but only while no route is selected,
    // so an active selection keeps its own focus.
    MapEffect(idsKey) { mapView ->
        if (overlay.routes.isNotEmpty() && overlay.selectedRouteId == null) {
            with(CameraFocus) { mapView.getMapboxMap().focusRouters(overlay.routes, false) }
        }
    }

    MapEffect(overlay.selectedRouteId) { mapView ->
        val selectedRouteId = overlay.selectedRouteId ?: return@MapEffect
        val route = routeLookup[selectedRouteId] ?: return@MapEffect
        with(CameraFocus) { mapView.getMapboxMap().focusRouters(listOf(route), true) }
    }

    overlay.routes.forEach { route ->
        key(route.id) {
            RoutePath(route, route.id in highlightIds, highlightState)
        }
    }

    // This is null until the pulse effect above has run; RouteStopsEffect skips selected stop
    // updates while it is null.
    RouteStopsEffect(overlay, selectedStopPulse.value)
    RouteVehicleEffect(overlay)
}

@Composable
private fun RoutePath(route: MapProvider.GtfsOverlay.Route, highlightedRoute: Boolean, highlightState: Boolean) {
    val routeId = route.id
    val sourceId = MapAddon.Gtfs.sourceId(routeId)
    val lineLayerId = MapAddon.Gtfs.linesLayerId(routeId)
    val selectedBaseLayerId = selectedBaseLayerId(routeId)
    val haloLayerId = haloLayerId(routeId)
    val selectedHaloLayerId = selectedHaloLayerId(routeId)
    // The source state is kept per source id, and its data is replaced whenever the route's
    // feature changes.
    val sourceState = remember(sourceId) { GeoJsonSourceState(sourceId) }

    LaunchedEffect(route.geoJsonFeature) {
        sourceState.data = GeoJSONData(route.geoJsonFeature)
    }

    // Dim the other routes while some routes are highlighted.
    val dimmed = !highlightState || highlightedRoute
    // The wide halo appears only for an emphasized route. Example with routes A and B and B
    // selected: A gets no halos and base opacity 0.15, while B gets both halos, base 1.0 and the
    // selected base 1.0. With nothing emphasized, every route gets the default halo and base 1.0.
    HaloLayer(selectedHaloLayerId, sourceState, LayoutPresets.INSTANCE.createWideLayout(), highlightedRoute)
    HaloLayer(haloLayerId, sourceState, LayoutPresets.INSTANCE.createDefaultLayout(), !highlightState || highlightedRoute)
    BaseLayer(
        lineLayerId,
        sourceState,
        ColorValue(route.metadata.color),
        LayoutPresets.INSTANCE.createCompactLayout(),
        if (!highlightState || highlightedRoute) 1.0 else 0.15
    )
    // This second copy of the base line shows only for an emphasized route and has opacity 0.0
    // otherwise.
    BaseLayer(
        selectedBaseLayerId,
        sourceState,
        ColorValue(route.metadata.color),
        LayoutPresets.INSTANCE.createCompactLayout(),
        if (!highlightedRoute) 0.0 else 1.0
    )
}

@Composable
private fun BaseLayer(
    layerId: String,
    sourceState: GeoJsonSourceState,
    color: ColorValue,
    width: Expression,
    opacity: Double
) {
    LineLayer(sourceState, layerId) {
        // Only line geometries are drawn by this layer.
        filter = Filter(
            Expression.any(
                Expression.eq(geometryType(), literal("LineString")),
                Expression.eq(geometryType(), literal("MultiLineString"))
            )
        )
        lineColor = color
        lineWidth = DoubleValue(width)
        lineOpacity = DoubleValue(opacity)
        lineCap = LineCapValue.ROUND
        lineJoin = LineJoinValue.ROUND
    }
}

@Composable
private fun HaloLayer(
    layerId: String,
    sourceState: GeoJsonSourceState,
    width: Expression,
    visible: Boolean
) {
    LineLayer(sourceState, layerId) {
        // Only line geometries are drawn by this layer.
        filter = Filter(
            Expression.any(
                Expression.eq(geometryType(), literal("LineString")),
                Expression.eq(geometryType(), literal("MultiLineString"))
            )
        )
        lineColor = ColorValue(Color(0xFFFFFFFF))
        lineWidth = DoubleValue(width)
        lineOpacity = DoubleValue(if (visible) 1.0 else 0.0)
        lineCap = LineCapValue.ROUND
        lineJoin = LineJoinValue.ROUND
    }
}

@Composable
private fun RouteVehicleEffect(overlay: MapProvider.GtfsOverlay) {
    val context = LocalContext.current
    val controller = remember { VehicleAnnotationController(context) }

    MapEffect(overlay.vehicles) { mapView ->
        controller.syncAnnotations(mapView, overlay.vehicles)
    }

    DisposableEffect(Unit) {
        VehicleSourceDisposable(controller)
    }
}

@Composable
private fun RouteStopsEffect(overlay: MapProvider.GtfsOverlay, selectedStopPulse: LayerPulseAnimator?) {
    val context = LocalContext.current
    val stopSource = remember { GeoJsonSourceState("gtfs_stops_src") }
    val directionSource = remember { GeoJsonSourceState("gtfs_stops_direction_src") }
    val selectedStopSource = remember { GeoJsonSourceState("gtfs_selected_stop_src") }

    val annotator = remember { MapStopAnnotator(context) }

    // Stop features keyed by stop id; a duplicate id keeps only the last stop. Latitude and
    // longitude are also copied into feature properties.
    val stopsById = remember(overlay.stops) {
        overlay.stops.associate { stop ->
            stop.id to Feature.fromGeometry(stop.point).apply {
                addStringProperty("ID", stop.id)
                addNumberProperty("PROPERTY_LAT", stop.point.latitude())
                addNumberProperty("PROPERTY_LNG", stop.point.longitude())
                addStringProperty("PROPERTY_PLACE_NAME", "")
            }
        }
    }

    // Rewrites the whole stop source whenever the feature map is rebuilt.
    LaunchedEffect(stopsById) {
        val json = FeatureCollection.fromFeatures(stopsById.values.toList()).toJson()
        stopSource.data = GeoJSONData(json)
    }

    // Only stops with a bearing get an arrow. The arrow sits at directionPoint when one is set,
    // else at the stop point, and carries a route id only when one is set.
    val directionFeatures = remember(overlay.stops) {
        overlay.stops.mapNotNull { stop ->
            val bearing = stop.directionBearing ?: return@mapNotNull null
            Feature.fromGeometry(stop.directionPoint ?: stop.point).apply {
                addStringProperty("ID", stop.id)
                addNumberProperty("stop_direction_bearing", bearing)
                stop.directionRouteId?.let {
                    addStringProperty("stop_direction_route_id", it)
                }
            }
        }
    }

    LaunchedEffect(directionFeatures) {
        val json = FeatureCollection.fromFeatures(directionFeatures).toJson()
        directionSource.data = GeoJSONData(json)
    }

    // Registers both icon images once per map. Any failure inside, such as drawableToBitmap
    // throwing for a missing drawable, is caught by runCatching, and the images are then not
    // added.
    MapEffect(Unit) { mapView ->
        mapView.getMapboxMap().getStyle { style ->
            runCatching {
                // Stop icons are rasterized at 48 dp and arrows at 6 dp, converted to pixels for
                // the view's context.
                val stopIconSize = dpToPx(48, mapView.context)
                val directionIconSize = dpToPx(6, mapView.context)
                // Raw numbers are the stop and direction drawable resources.
                style.addImage("gtfs_stop_icon", drawableToBitmap(mapView.context, R.drawable.gtfs_overlay_0261, stopIconSize))
                style.addImage("gtfs_stop_direction_icon", drawableToBitmap(mapView.context, R.drawable.gtfs_overlay, directionIconSize))
            }
        }
    }

    // Runs on each selection change. With no pulse yet, nothing happens. A null selection empties
    // the source and contracts the pulse. An unknown id returns and leaves the previous selection
    // drawn. A known id puts only that stop in the source, expands the pulse and focuses the
    // camera on it.
    MapEffect(overlay.selectedStopId) { mapView ->
        val selectedStopId = overlay.selectedStopId
        val pulse = selectedStopPulse ?: return@MapEffect
        if (selectedStopId == null) {
            val json = FeatureCollection.fromFeatures(arrayOf<Feature>()).toJson()
            selectedStopSource.data = GeoJSONData(json)
            pulse.contract()
            return@MapEffect
        }
        val feature = stopsById[selectedStopId] ?: return@MapEffect
        val json = FeatureCollection.fromFeature(feature).toJson()
        selectedStopSource.data = GeoJSONData(json)
        pulse.expand()
        with(CameraFocus) { mapView.getMapboxMap().focusStop(feature, true) }
    }

    SymbolLayer(directionSource, "gtfs_stops_direction_layer") {
        iconImage = ImageValue("gtfs_stop_direction_icon")
        // Below zoom 12 the layer is not drawn; from 12 the size grows linearly from 0.6 to 1.0 at
        // zoom 16, so zoom 14 gives 0.6 + 0.4 × 2/4 = 0.8.
        minZoom = LongValue(12L)
        iconAllowOverlap = BooleanValue(true)
        iconIgnorePlacement = BooleanValue(false)
        // Direction arrows fade in from zoom 12.
        iconSize = DoubleValue(
            Expression.interpolate(
                Expression.linear(),
                Expression.zoom(),
                Expression.literal(11.9),
                Expression.literal(0.0),
                Expression.literal(12.0),
                Expression.literal(0.6),
                Expression.literal(16.0),
                Expression.literal(1.0)
            )
        )
        // Each arrow is rotated by its feature's bearing, and MAP alignment turns the arrows with
        // the map.
        iconRotate = DoubleValue(Expression.get("stop_direction_bearing"))
        iconRotationAlignment = IconRotationAlignmentValue.MAP
        iconPitchAlignment = IconPitchAlignmentValue.MAP
        iconAnchor = IconAnchorValue.CENTER
        iconOffset = DoubleListValue(listOf(0.0, 0.0))
    }

    // Overlap is allowed so stop icons stay shown even where they collide with other symbols.
    SymbolLayer(stopSource, "gtfs_stops_icon_layer") {
        iconImage = ImageValue("gtfs_stop_icon")
        iconAllowOverlap = BooleanValue(true)
        iconSize = DoubleValue(LayoutPresets.INSTANCE.createThinLayout())
    }

    // LayerPulseAnimator in RoutesOverlay was given this layer's id; the layer shows only the
    // selected stop, at icon size 1.0.
    SymbolLayer(selectedStopSource, "gtfs_selected_stop_layer") {
        iconImage = ImageValue("gtfs_stop_icon")
        iconAllowOverlap = BooleanValue(true)
        iconSize = DoubleValue(1.0)
    }

    // detach runs through StopSourceDisposable when this composable leaves composition.
    DisposableEffect(Unit) {
        StopSourceDisposable(annotator)
    }

    // Re-attaches the annotator whenever the stop list changes, passing whether exactly one route
    // is shown.
    MapEffect(overlay.stops) { mapView ->
        annotator.attach(mapView, overlay.stops, overlay.routes.size == 1)
    }
}

/**
 * Each prefix joined with a route id gives that route its own layer id; for example, route 7 gets
 * lines_gtfs_halo_7.
 */
private const val HALO_LAYER_PREFIX = "lines_gtfs_halo_"
internal const val SELECTED_BASE_LAYER_PREFIX = "lines_gtfs_selected_base_"
internal const val SELECTED_HALO_LAYER_PREFIX = "lines_gtfs_selected_halo_"

/**
 * Rasterizes a drawable into a size by size ARGB_8888 bitmap, stretched to fill it; error throws
 * IllegalStateException when the resource yields no drawable.
 */
private fun drawableToBitmap(context: Context, drawableRes: Int, size: Int): Bitmap {
    val drawable = AppCompatResources.getDrawable(context, drawableRes) ?: error("Drawable not found: $drawableRes")
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, size, size)
    drawable.draw(canvas)
    return bitmap
}

private fun haloLayerId(routeId: String): String = HALO_LAYER_PREFIX + routeId

private fun selectedBaseLayerId(routeId: String): String = SELECTED_BASE_LAYER_PREFIX + routeId

private fun selectedHaloLayerId(routeId: String): String = SELECTED_HALO_LAYER_PREFIX + routeId
