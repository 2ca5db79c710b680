package app.map5

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.map.addon.MapAddon
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.compose.ComposeMapInitOptions
import com.mapbox.maps.extension.compose.DisposableMapEffect
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.extension.compose.MapboxMap
import com.mapbox.maps.extension.compose.rememberMapState
import com.mapbox.maps.extension.compose.style.MapStyle
import com.mapbox.maps.extension.compose.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.compose.style.layers.generated.SymbolLayerState
import com.mapbox.maps.extension.compose.style.sources.GeoJSONData
import com.mapbox.maps.extension.compose.style.sources.generated.GeoJsonSourceState
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.generated.GesturesSettings
import com.mapbox.maps.plugin.gestures.removeOnMapClickListener
import com.mapbox.maps.plugin.locationcomponent.location
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.feature.layer.model.LayerType
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * The map the detail screens embed (place details, the tour header, park entries), written from those
 * callers: it shows the pins of [mapState], frames them (or [MapParams.defaultBounds] when given) with
 * [MapParams.mapPadding] on each side (see [cameraFor] for the params that change that), and reports taps
 * on the map to [onPointClick].
 * [onStylingLoaded] gets the camera centre once the style has loaded. With [MapParams.mapEnabled] false
 * the map takes no gestures and no taps. [content] is drawn over the pins, inside the map. The controls
 * that [settings] enables (map layers, full screen, location) are drawn as buttons after the map, at
 * [MapOverlaySettings.modifier] in the caller's layout.
 * [trails] are the map's addons (a trail's line, the transit routes, the roads): each draws its overlay
 * inside the map and gets a tap first (through [PinDispatcher]); a tap an addon handles goes no further.
 * A brochure map that fails to render calls [onLayersClick], so the user can choose another map.
 */
@Composable
fun Map(
    modifier: Modifier = Modifier,
    settings: MapOverlaySettings? = null,
    mapState: MapState,
    mapParams: MapParams,
    layerType: LayerType? = LayerType.DEFAULT,
    trails: List<MapAddon>? = null,
    onPointClick: (Point) -> Unit = {},
    onStylingLoaded: (Point) -> Unit = {},
    onLayersClick: () -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    val styleUri = when {
        layerType == LayerType.SATELLITE -> stringResource(R.string.mapbox_style_url_satellite)
        isSystemInDarkTheme() -> stringResource(R.string.mapbox_style_url_dark)
        else -> stringResource(R.string.mapbox_style_url)
    }
    val enabled = mapParams.mapEnabled != false
    val gestures = rememberMapState()
    // The params' gestures and scroll switches turn rotate, pitch and scroll off on an enabled map.
    LaunchedEffect(enabled, mapParams.gestures, mapParams.scrollEnabled) {
        gestures.gesturesSettings = GesturesSettings(
            doubleTapToZoomInEnabled = enabled,
            doubleTouchToZoomOutEnabled = enabled,
            pinchScrollEnabled = enabled,
            pinchToZoomEnabled = enabled,
            pitchEnabled = enabled && mapParams.gestures?.pitchEnabled != false,
            quickZoomEnabled = enabled,
            rotateEnabled = enabled && mapParams.gestures?.rotateEnabled != false,
            scrollEnabled = enabled && mapParams.scrollEnabled != false,
        )
    }
    val onClick = rememberUpdatedState(onPointClick)
    val onStyle = rememberUpdatedState(onStylingLoaded)
    val addons = rememberUpdatedState(trails)
    val tapScope = rememberCoroutineScope()
    val pins = remember { GeoJsonSourceState() }
    // showMarkers false draws no pins; the active-pin configuration marks which pins are active.
    val features = remember(mapState.pins, mapState.selectedPin, mapParams) {
        GeoJSONData(
            mapState.pins.takeIf { mapParams.showMarkers != false }.orEmpty().map { pin ->
                Feature.fromGeometry(pin.point).apply {
                    addStringProperty("PROPERTY_PLACE_NAME", pin.placeName ?: "")
                    addStringProperty("PLACE_TYPE", pin.pinType?.name)
                    addBooleanProperty("PROPERTY_FAVORITE_LOCATION", pin.isFavorite)
                    addBooleanProperty("PROPERTY_AR_PLACE", pin.hasAr)
                    addBooleanProperty("PROPERTY_SELECTED", pin == mapState.selectedPin)
                    pin.id?.let { addStringProperty("ASSET", it) }
                    if (mapParams.activePinConfigurationEnabled) {
                        addBooleanProperty("PROPERTY_IS_SEARCH_RESULT_LOCATION", mapParams.activePinIds?.contains(pin.id) ?: pin.isActive)
                    }
                }
            }
        )
    }
    LaunchedEffect(features) {
        pins.data = features
    }
    val pixelRatio = LocalDensity.current.density
    MapboxMap(
        modifier,
        ComposeMapInitOptions(pixelRatio, mapParams.textureView),
        compass = {
            mapParams.compass?.takeIf { it.enabled }?.let { Compass() }
        },
        scaleBar = {
            mapParams.scaleBar?.takeIf { it.enabled }?.let { ScaleBar() }
        },
        logo = {
            mapParams.logo?.takeIf { it.enabled }?.let { Logo(contentPadding = PaddingValues(start = it.margin, bottom = it.margin)) }
        },
        attribution = {
            Attribution(contentPadding = PaddingValues(start = mapParams.attributionMargin ?: 0.dp))
        },
        mapState = gestures,
        style = {
            MapStyle(styleUri)
        },
    ) {
        SymbolLayer(pins, "pins-layer", remember { SymbolLayerState() })
        trails?.forEach { addon ->
            when (addon) {
                is MapAddon.Trails -> addon.Overlay()
                is MapAddon.Gtfs -> addon.Overlay()
                is MapAddon.Roads -> addon.Overlay()
                is MapAddon.Brochure -> addon.Overlay(layerType ?: LayerType.DEFAULT) { onLayersClick() }
            }
        }
        content()
        // Moves the camera whenever the pins or params change.
        MapEffect(
            mapState.pins, mapParams.defaultBounds, mapParams.mapPadding, mapParams.skipAutoCameraOnBoundsUpdate, mapParams.topInset,
            mapParams.bottomInset, mapParams.useDefaultCamera, mapParams.fitToMarkers, mapParams.activePinIds,
        ) { mapView ->
            val map = mapView.getMapboxMap()
            map.cameraFor(mapState.pins, mapParams, pixelRatio)?.let { map.setCamera(it) }
        }
        // The location puck shows only when the params ask for the user location.
        MapEffect(mapParams.showUserLocation) { mapView ->
            mapView.location.enabled = mapParams.showUserLocation == true
        }
        DisposableMapEffect(enabled) { mapView ->
            val map = mapView.getMapboxMap()
            val styleLoaded = map.subscribeStyleLoaded { onStyle.value(map.cameraState.center) }
            val listener = OnMapClickListener { point ->
                // Undispatched, so a tap no addon takes reaches onPointClick within the click.
                if (enabled) tapScope.launch(start = CoroutineStart.UNDISPATCHED) {
                    if (!PinDispatcher.dispatchToPins(map, point, addons.value)) onClick.value(point)
                }
                enabled
            }
            map.addOnMapClickListener(listener)
            onDispose {
                styleLoaded.cancel()
                map.removeOnMapClickListener(listener)
            }
        }
    }
    settings?.let { MapOverlayControls(it, mapParams.showLayers != false) }
}

/**
 * The camera for [pins] under [params], or null to leave the camera where it is: explicit default
 * bounds win over the pins; the default camera centres [DefaultMapCenter] at the zoom that fits the
 * contiguous states; fitToMarkers false leaves the pins unframed; with active pin ids only those pins
 * are framed. [MapParams.mapPadding] pads each side, the top and bottom insets (dp, at [density]) add
 * to it.
 */
private fun MapboxMap.cameraFor(pins: List<MapPin>, params: MapParams, density: Float): CameraOptions? {
    if (params.skipAutoCameraOnBoundsUpdate) return null
    val padding = params.mapPadding
    val insets = EdgeInsets(
        padding + (params.topInset?.value ?: 0f) * density, padding,
        padding + (params.bottomInset?.value ?: 0f) * density, padding,
    )
    val points = when {
        params.defaultBounds != null -> params.defaultBounds.filterNotNull()
        params.useDefaultCamera == true ->
            return cameraForCoordinateBounds(getUsBounds(), insets).toBuilder().center(DefaultMapCenter).build()
        params.fitToMarkers == false -> return null
        else -> pins.filter { params.activePinIds?.contains(it.id) != false }.map { it.point }
    }
    if (points.isEmpty()) return null
    val camera = cameraForCoordinates(points, insets, 0.0, 0.0)
    // A single pin is framed at street level at most, not at the fit's deepest zoom.
    return if (points.size == 1) camera.toBuilder().zoom(minOf(camera.zoom ?: 18.0, 18.0)).build() else camera
}

/** A button with a word for each control the settings enable, calling its callback; [showLayers] false leaves out the layers button. */
@Composable
private fun MapOverlayControls(settings: MapOverlaySettings, showLayers: Boolean) {
    Column(settings.modifier) {
        settings.onLayerClick?.takeIf { showLayers }?.let { Button(onClick = it) { Text(stringResource(R.string.map_overlay_layers)) } }
        settings.onFullScreenClick?.let { Button(onClick = it) { Text(stringResource(R.string.map_overlay_full_screen)) } }
        settings.onLocationClick?.let { Button(onClick = it) { Text(stringResource(R.string.map_overlay_location)) } }
    }
}
