/*
 * Renders a Mapbox map in Compose that shows a list of places, lets the user tap them to select
 * one, and keeps the camera, style and selection in step with the caller's state. Map turns
 * MapPlacesState.places into GeoJSON features and pushes them into one GeoJsonSourceState. The
 * layer composables and SelectionManager then read the string properties written here, such as
 * PROPERTY_LAYER_ID, PROPERTY_SELECTED_ICON and ASSET. Keyed MapEffect blocks reload images, refit
 * the camera and install click and camera-move listeners, which are removed when the keys change.
 * An optional overlay adds locate and center controls, and locate is gated by permission and
 * location-settings checks.
 */
package app.map5

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import camera.ViewportController
import camera.fitPointsAboveSheet
import clusters.ClusterCircleLayer
import clusters.ClusterCountLayer
import clusters.PriorityLayer
import com.mapbox.common.Cancelable
import com.mapbox.common.MapboxOptions
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.coroutine.queryRenderedFeatures
import com.mapbox.maps.extension.compose.ComposeMapInitOptions
import com.mapbox.maps.extension.compose.DisposableMapEffect
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.extension.compose.MapboxMap
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.extension.compose.animation.viewport.rememberMapViewportState
import com.mapbox.maps.extension.compose.rememberMapState
import com.mapbox.maps.extension.compose.style.BooleanValue
import com.mapbox.maps.extension.compose.style.LongValue
import com.mapbox.maps.extension.compose.style.MapStyle
import com.mapbox.maps.extension.compose.style.sources.generated.GeoJSONData
import com.mapbox.maps.extension.compose.style.sources.generated.GeoJsonSourceState
import com.mapbox.maps.extension.style.layers.getLayerAs
import com.mapbox.maps.mapsOptions
import animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.generated.GesturesSettings
import com.mapbox.maps.plugin.gestures.removeOnMapClickListener
import com.mapbox.maps.plugin.gestures.removeOnMoveListener
import com.mapbox.maps.plugin.locationcomponent.location
import common.PermissionRequester
import common.statusBarHeight
import dimens.Dimens
import gov.fendabex.mobileapp.feature.layer.model.LayerType
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.helpers.fragments.FitConfig
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.helpers.fragments.SheetOffsetProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import layers.ParkPlaceLayers
import location.LocationSettings
import location.PermissionDialogs
import mapimages.MapIconLoader
import mapimages.MapImageProvider
import mapimages.StyleImageLoader
import maplayers.MapLayer
import mapstyle.MapPalette
import mapstyle.MapTheme
import mapstyle.MarkerIcons
import overlay.MapOverlayLayout
import overlay.OverlayItem
import overlay.OverlayPosition
import selection.SelectionManager
import units.UnitPreferences

/** Two corners of the continental US, used when the map should show the default bounds. */
val defaultBoundsPoints: List<Point> by lazy {
    listOf(Point.fromLngLat(-67.450721, 49.117219), Point.fromLngLat(-124.246884, 24.446667))
}

/**
 * The same two corners as defaultBoundsPoints, laid out as one closed ring, so the fifth point
 * repeats the first as GeoJSON polygons require.
 */
val usBoundsPolygon: Polygon = Polygon.fromLngLats(
    listOf(
        listOf(
            Point.fromLngLat(-67.450721, 49.117219),
            Point.fromLngLat(-124.246884, 49.117219),
            Point.fromLngLat(-124.246884, 24.446667),
            Point.fromLngLat(-67.450721, 24.446667),
            Point.fromLngLat(-67.450721, 49.117219)
        )
    )
)

/**
 * The default light palette applies only outside a provider; inside the map content, Map provides
 * the current mapTheme, so the layers see the palette chosen by the style effect.
 */
val LocalMapTheme = compositionLocalOf { MapTheme(MapPalette.Light()) }

/**
 * Only one parameter is required of the caller, state, besides modifier and params; with
 * customItem null no overlay is drawn. Selection flows out through onPointSelected, which gets the
 * tapped coordinate for taps on empty map and null when the selection clears, and through
 * onPlaceSelected, which is invoked only from clearSelection. onReady runs on the MapView each
 * time the camera/listener effect runs while the lifecycle is at least STARTED.
 */
@Composable
fun Map(
    modifier: Modifier,
    customItem: MapOverlay? = null,
    state: MapPlacesState,
    params: MapParams,
    layerType: LayerType? = LayerType.DEFAULT,
    layers: List<MapLayer>? = null,
    onPointSelected: (Point?) -> Unit = {},
    onPlaceSelected: ((MapPlace?) -> Unit)? = null,
    onReady: MapView.() -> Unit = {},
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val density = LocalDensity.current
    val locationController = LocalLocationController.current
    val clickScope = rememberCoroutineScope()
    val unitPreferences = remember { UnitPreferences() }
    // This stays true until the camera/listener effect runs with a non-empty place list. It feeds
    // the fourth argument of fitToPoints and, with params.onlyFitOnce, decides whether later
    // refits happen.
    var isFirstFit by remember { mutableStateOf(true) }
    val accessToken = stringResource(2131952433)
    val lightStyle = stringResource(2131952319)
    val darkStyle = stringResource(2131951862)
    val satelliteStyle = stringResource(2131952435)
    // Starts with the light style and is reassigned by the LaunchedEffect that picks the style
    // from the theme, the layer type and the location status.
    val styleUri = remember { mutableStateOf(lightStyle) }
    val selectedFeature = remember { mutableStateOf<Feature?>(null) }
    val mapTheme = remember { mutableStateOf(MapTheme(MapPalette.Light())) }
    val iconLoader = remember { MapIconLoader(context) }
    val mapImages = remember { MapImageProvider(context).create() }
    val styleImageLoader = remember { StyleImageLoader(context) }
    // Set to true only by the overlay's locate action after both the permission check and the
    // settings check pass; the MapEffect keyed on it resets it to false.
    var locateRequested by remember { mutableStateOf(false) }

    // The token and download base URL only need to be applied once per process
    if (MapboxOptions.accessToken != accessToken) {
        MapboxOptions.accessToken = accessToken
        // The base URL is set under the same check as the token, so the two are always written
        // together.
        MapboxOptions.mapsOptions.baseUrl = stringResource(2131952434)
    }

    val uiScope = rememberCoroutineScope()
    // Remembered without keys, so the same requester and permission list live for the whole
    // composition.
    val permissionRequester = remember {
        PermissionRequester(
            arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
        )
    }
    // Only the fine-location result is forwarded; if the result map has no entry for it, the
    // controller is not called at all.
    val permissionLauncher = permissionRequester.rememberLauncher { results: Map<String, Boolean> ->
        results["android.permission.ACCESS_FINE_LOCATION"]?.let { locationController.onLocationPermissionResult(it) }
    }
    val viewportState = rememberMapViewportState()
    // With params.gesturesEnabled null, the gesture settings keep their defaults; otherwise the
    // same boolean goes to each of the seven setters called here.
    val mapState = rememberMapState {
        gesturesSettings = GesturesSettings {
            params.gesturesEnabled?.let { enabled ->
                C(enabled)
                s(enabled)
                u(enabled)
                q(enabled)
                c(enabled)
                e(enabled)
                y(enabled)
            }
        }
    }
    // Created lazily inside the camera/listener effect once a MapView exists. Because it is state,
    // assigning it recomposes and restarts the lifecycle effect keyed on it.
    var selectionManager by remember { mutableStateOf<SelectionManager?>(null) }
    val currentLayers = rememberUpdatedState(layers)

    // While a manager exists, it is attached on ON_CREATE and torn down on ON_DESTROY. A
    // LifecycleRegistry replays past events to a newly added observer, so attach also runs right
    // away when the manager appears after the host was created.
    DisposableEffect(selectionManager) {
        val observer = if (selectionManager != null) {
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_CREATE) {
                    selectionManager?.attach(lifecycleOwner)
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    selectionManager?.onDestroy(lifecycleOwner)
                }
            }
        } else {
            null
        }
        observer?.let { lifecycleOwner.lifecycle.addObserver(it) }
        onDispose {
            observer?.let { lifecycleOwner.lifecycle.removeObserver(it) }
        }
    }

    // Rebuilt whenever places, nearType or isDalvoBex change, and each rebuild restarts every
    // effect keyed on features. The ASSET property is the identity key that taps, selectPlace and
    // refreshSelection match on.
    val features = remember(state.places, state.nearType, params.isDalvoBex) {
        state.places.map { place ->
            Feature.fromGeometry(place.point).apply {
                addStringProperty("PROPERTY_PLACE_NAME", place.name ?: "")
                addStringProperty("PLACE_TYPE", place.type.toString())
                addStringProperty(
                    "PROPERTY_SELECTED_ICON",
                    MarkerIcons.selectedIconId(place.type, place.isFavorite, place.isSearchResult, place.isArPlace)
                )
                // Holds the bitmap's hash code as text; with no icon or bitmap, the nullable
                // toString yields the literal "null".
                addStringProperty("PROPERTY_DEFAULT_ICON", place.icon?.bitmap?.hashCode().toString())
                addStringProperty("PROPERTY_OFFSET_X", place.icon?.offsetX?.toString())
                addStringProperty("PROPERTY_OFFSET_Y", place.icon?.offsetY?.toString())
                addNumberProperty("PROPERTY_PRIORITY", place.priority.value)
                // The layer id decides which layer draws the place, and selectFeature and
                // clearSelection compare it with the three priority layer names.
                addStringProperty("PROPERTY_LAYER_ID", layerIdFor(place, params.isDalvoBex, state.nearType))
                addBooleanProperty("PROPERTY_FAVORITE_LOCATION", place.isFavorite)
                addBooleanProperty("PROPERTY_IS_SEARCH_RESULT_LOCATION", place.isSearchResult)
                addBooleanProperty("PROPERTY_AR_PLACE", place.isArPlace)
                // This fallback must stay identical to the one in selectPlace, or places without
                // an assetId can never be matched for selection.
                addStringProperty("ASSET", place.assetId ?: place.point.hashCode().toString())
                addStringProperty("TYPE", "PLACE")
                addNumberProperty("PROPERTY_LAT", place.point.latitude())
                addNumberProperty("PROPERTY_LNG", place.point.longitude())
            }
        }
    }

    // Used only as a key for the camera/listener effect, so the camera refits when any coordinate
    // changes, not only when the list length does.
    val points = remember(state.places) {
        state.places.map { it.point.longitude() to it.point.latitude() }
    }
    // Bundles the selected place's coordinates, name, type and bounds so that the MapEffect keyed
    // on this list reruns when any of them changes; it is null when nothing is selected.
    val selected = remember(state.selectedPlace, params.pointBounds) {
        state.selectedPlace?.let {
            listOf(
                it.point.longitude(),
                it.point.latitude(),
                it.name,
                it.type,
                params.pointBounds[it.point],
            )
        }
    }

    // Read by the lifecycle observer below to forward onStart and onDestroy; mapViewRef is
    // assigned inside the MapEffect keyed on locateRequested.
    var mapViewRef: MapView? = remember { null }
    var viewportController: ViewportController? = remember { null }
    // Cancelled when the host disposes and whenever dark mode or the location status changes.
    var cameraAnimation by remember { mutableStateOf<Cancelable?>(null) }
    // The place features a tap can select, taken afresh whenever they change or the filter is toggled.
    val clickableFeatures = remember(params.isFilterActive, features) { mutableStateOf(features) }

    // Keyed on the lifecycle owner, so the observer is moved if the owner changes. On dispose it
    // also cancels any camera animation and stops the map view.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                mapViewRef?.onStart()
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                viewportController?.onDestroy()
                viewportController = null
                mapViewRef?.onDestroy()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            cameraAnimation?.cancel()
            mapViewRef?.onStop()
        }
    }

    // Remembered without keys, so the clustering settings are read once at first composition. Its
    // data starts empty and is filled by the effect below.
    val placesSource = remember {
        GeoJsonSourceState().apply {
            data = GeoJSONData(emptyList<Feature>())
            a0(BooleanValue(params.clusteringEnabled == true))
            d0(LongValue(30L))
            b0(LongValue(16L))
            // Each point adds 1 when its PROPERTY_IS_SEARCH_RESULT_LOCATION is true and 0
            // otherwise, summed with "+". A cluster of five places, two of them search results,
            // gets an active_point_count of 2, which clusterFilter reads.
            if (params.clusteringEnabled == true) {
                // Counts the search results inside each cluster
                c0(
                    M9.a_2(
                        mapOf(
                            "active_point_count" to listOf(
                                "+",
                                listOf(
                                    "case",
                                    listOf("get", "PROPERTY_IS_SEARCH_RESULT_LOCATION"),
                                    1,
                                    0
                                )
                            )
                        )
                    )
                )
            }
        }
    }
    // Swaps the source data each time the feature list is rebuilt, so the layers redraw without
    // recreating the source.
    LaunchedEffect(features) {
        placesSource.data = GeoJSONData(features)
    }
    val layerState = rememberLayerState(features, state.nearType)
    // A LiveData that has not emitted yet yields null, so default Status and Tracking objects
    // stand in until the first value arrives.
    val locationStatus = locationController.status.observeAsState().value ?: LocationController.Status()
    val tracking = locationController.tracking.observeAsState().value ?: LocationController.Tracking()
    val userLocation = remember { mutableStateOf<Point?>(null) }
    val isDark = isSystemInDarkTheme()

    // Satellite always gets the satellite style and the light palette, and a light system theme
    // gets both light ones. In dark mode, a known user location with inactive location status
    // still gives light. For example, with isDark true, userLocation set and isActive false, both
    // styleUri and the palette become light.
    LaunchedEffect(isDark, layerType, userLocation.value, locationStatus) {
        styleUri.value = if (layerType == LayerType.SATELLITE) {
            satelliteStyle
        } else if (isDark) {
            if (userLocation.value != null && !locationStatus.isActive) lightStyle else darkStyle
        } else {
            lightStyle
        }
        mapTheme.value = MapTheme(
            if (layerType == LayerType.SATELLITE) {
                MapPalette.Light()
            } else if (isDark) {
                if (userLocation.value != null && !locationStatus.isActive) MapPalette.Light() else MapPalette.Dark()
            } else {
                MapPalette.Light()
            }
        )
    }

    // A non-empty pointBounds entry for the point makes the camera fit those bounds; a missing or
    // empty entry falls back to centering on the point alone.
    fun zoomToPoint(mapView: MapView, point: Point) {
        val bounds = params.pointBounds[point]?.takeIf { it.isNotEmpty() }
        if (bounds != null) {
            MapCameraHelper.fitToPoints(mapView, bounds, params.cameraPadding, true, params.fitZoom)
            return
        }
        centerOn(mapView, point.latitude(), point.longitude())
    }

    // The feature is always stored; highlighting happens only with highlightSelection on and a
    // manager present. The last argument is true for every layer when isDalvoBex is false, and in
    // that mode only for the three named priority layers.
    fun selectFeature(feature: Feature) {
        selectedFeature.value = feature
        if (params.highlightSelection) {
            selectionManager?.let { manager ->
                manager.select(
                    feature.getStringProperty("PROPERTY_LAYER_ID"),
                    feature.getStringProperty("PROPERTY_SELECTED_ICON"),
                    feature,
                    !params.isDalvoBex || setOf(
                        "favorite-priority-layer",
                        "search-result-priority-layer",
                        "roads-priority-layer"
                    ).contains(feature.getStringProperty("PROPERTY_LAYER_ID"))
                )
            }
        }
    }

    // The restore flag follows the same rule as selectFeature, applied to the feature being
    // cleared. The stored feature is reset and both callbacks get null even when highlighting is
    // off.
    fun clearSelection() {
        if (params.highlightSelection) {
            selectionManager?.let { manager ->
                val restore = if (params.isDalvoBex) {
                    setOf("favorite-priority-layer", "search-result-priority-layer", "roads-priority-layer")
                        .contains(selectedFeature.value?.getStringProperty("PROPERTY_LAYER_ID"))
                } else {
                    true
                }
                manager.clearSelection(restore)
            }
        }
        selectedFeature.value = null
        onPointSelected(null)
        onPlaceSelected?.invoke(null)
    }

    // After the features are rebuilt, the selection is re-bound to the new object with the same
    // ASSET. With nothing selected this returns at once; if the selected asset is gone, the
    // selection is cleared and the callbacks get null.
    fun refreshSelection(features: List<Feature>) {
        val asset = selectedFeature.value?.getStringProperty("ASSET") ?: return
        val match = features.firstOrNull { it.getStringProperty("ASSET") == asset }
        if (match != null) {
            selectFeature(match)
            return
        }
        clearSelection()
    }

    // When no feature carries the place's ASSET, nothing happens; any existing selection is left
    // as it was.
    fun selectPlace(features: List<Feature>, place: MapPlace) {
        val asset = place.assetId ?: place.point.hashCode().toString()
        features.firstOrNull { it.getStringProperty("ASSET") == asset }?.let { selectFeature(it) }
    }

    val topInset = statusBarHeight()
    // Screen density is passed to the map as its pixel ratio.
    val pixelRatio = context.resources.displayMetrics.density

    MapboxMap(
        modifier.background(MaterialTheme.colorScheme.background),
        ComposeMapInitOptions(pixelRatio, params.useTextureView),
        compass = {
            val compassSettings = params.compass
            if (compassSettings != null && compassSettings.enabled) {
                // Keyed only on customItem, so a change to compass settings or compassTopPadding
                // alone does not recompute it. With no explicit top padding and all three overlay
                // buttons present, the result is Dimens.margin + 3 × 58dp = margin + 174dp, plus
                // the status bar height when includeStatusBar is set.
                val topPadding = remember(customItem) {
                    val statusBarPadding = if (compassSettings.includeStatusBar) topInset else 0.dp
                    val basePadding = params.compassTopPadding ?: run {
                        var padding = Dimens.margin
                        // Leave room for each overlay button shown above the compass
                        val buttonCount = listOfNotNull(
                            customItem?.onCenterClick,
                            customItem?.onLocateClick,
                            customItem?.onLayersClick
                        ).size
                        for (index in 0 until buttonCount) {
                            padding += 58.dp
                        }
                        padding
                    }
                    basePadding + statusBarPadding
                }
                Compass(
                    contentPadding = PaddingValues(top = topPadding, end = Dimens.margin),
                    alignment = Alignment.TopEnd,
                )
            }
        },
        scaleBar = {
            val scaleBarSettings = params.scaleBar
            if (scaleBarSettings != null && scaleBarSettings.enabled) {
                // Sixty-four pixels are converted to dp with the current density, so at a density
                // of 2.0 the scale bar sits 32dp higher, plus any bottomPadding.
                val scaleBarOffset = with(LocalDensity.current) { 64f.toDp() }
                ScaleBar(
                    Modifier
                        .padding(bottom = scaleBarOffset + (scaleBarSettings.bottomPadding ?: 0.dp))
                        .padding(horizontal = Dimens.margin / 2)
                        .windowInsetsPadding(WindowInsets.navigationBars),
                    alignment = Alignment.BottomStart,
                    isMetricUnits = unitPreferences.isMetric,
                )
            }
        },
        logo = {
            params.ornamentBottomPadding?.let { bottom ->
                Logo(
                    Modifier.windowInsetsPadding(WindowInsets.navigationBars),
                    PaddingValues(start = 8.dp, bottom = bottom),
                )
            }
        },
        attribution = {
            params.ornamentBottomPadding?.let { bottom ->
                Attribution(
                    Modifier.windowInsetsPadding(WindowInsets.navigationBars),
                    PaddingValues(start = 98.dp, bottom = bottom),
                )
            }
        },
        mapViewportState = viewportState,
        mapState = mapState,
        style = {
            MapStyle(styleUri.value)
        },
    ) {
        // Layers are read through the updated state, so the content draws the latest list the
        // caller passed in.
        currentLayers.value?.forEach { layer ->
            when (layer) {
                is MapLayer.Brochure -> layer.Content(layerType) { _ ->
                    uiScope.launch {
                        customItem?.onLayersClick?.invoke()
                    }
                }
                is MapLayer.Polygons -> layer.Content()
                is MapLayer.Lines -> layer.Content()
                is MapLayer.Points -> layer.Content()
            }
        }
        // When isDalvoBex is set, the park layers draw from layerState and the places source is
        // not drawn here.
        CompositionLocalProvider(LocalMapTheme provides mapTheme.value) {
            if (params.isDalvoBex) {
                ParkPlaceLayers(layerState)
            } else if (placesSource.data != GeoJSONData.c) {
                // While a filter is active, the clusters with no search results are drawn in their
                // own "disabled" layers with the last flag set to true. The default cluster layers
                // then take only clusters with at least one search result; with no filter, they
                // take every cluster.
                if (params.clusteringEnabled == true && params.isFilterActive) {
                    val filter = clusterFilter(false)
                    ClusterCircleLayer(placesSource, "disabled-cluster-layer", filter, true)
                    ClusterCountLayer(placesSource, "disabled-count", "point_count", filter, true)
                }
                PriorityLayer(
                    placesSource,
                    "default-priority-layer",
                    "TYPE",
                    params.priorityLayerStyle,
                    params.onlyFitOnce,
                    params.priorityLayerFilter,
                )
                if (params.clusteringEnabled == true) {
                    val filter = clusterFilter(if (params.isFilterActive) true else null)
                    ClusterCircleLayer(placesSource, "default-cluster-layer", filter, false)
                    ClusterCountLayer(placesSource, "default-count", "point_count", filter, false)
                }
            }
        }
        // Stops the map view when the map content leaves composition, separately from the host
        // lifecycle observer.
        DisposableMapEffect(Unit) { mapView ->
            onDispose {
                mapView.onStop()
            }
        }
        // Style images are loaded again for each new theme, since a style switch can drop images
        // added to the old one.
        MapEffect(mapTheme.value) { mapView ->
            styleImageLoader.load(mapView, mapTheme.value)
        }
        // A change of theme or location status cancels any running camera animation, so it cannot
        // fight the new style.
        MapEffect(isDark, locationStatus) { _ ->
            cameraAnimation?.cancel()
            cameraAnimation = null
        }
        // Reruns when the selected place or its bounds change: it selects the matching feature, or
        // clears the selection when no place is selected.
        MapEffect(selected) { _ ->
            val place = state.selectedPlace
            if (place != null) {
                selectPlace(features, place)
            } else {
                clearSelection()
            }
        }
        MapEffect(locateRequested) { mapView ->
            mapViewRef = mapView
            if (locateRequested) {
                locateRequested = false
            }
        }
        // Each new recenter request clears the selection and reports null through both callbacks.
        MapEffect(state.recenterRequest) { _ ->
            clearSelection()
        }
        // Both effects keyed on layerType run on a layer switch: this one requests a map repaint
        // and the next invalidates the view.
        MapEffect(layerType) { mapView ->
            mapView.getMapboxMap().triggerRepaint()
        }
        MapEffect(layerType) { mapView ->
            mapView.invalidate()
        }
        // A null flag also disables the location puck, since only an explicit true enables it.
        MapEffect(params.showUserLocation) { mapView ->
            mapView.location.enabled = params.showUserLocation == true
        }
        MapEffect(state.refreshIcons) { mapView ->
            iconLoader.loadIcons(mapView, state.places)
        }
        // An empty list forces a repaint, so places removed from the source do not linger on
        // screen.
        MapEffect(state.places) { mapView ->
            if (state.places.isEmpty()) {
                mapView.getMapboxMap().triggerRepaint()
            }
        }
        // After the new icons are added, the selection is re-bound to the rebuilt features by
        // ASSET.
        MapEffect(state.places) { mapView ->
            mapImages.addIcons(mapView, state.places, context, density)
            refreshSelection(features)
        }
        // A rebuilt feature list selects the current place again, so the highlight moves to the
        // new feature object.
        MapEffect(features) { _ ->
            state.selectedPlace?.let { selectPlace(features, it) }
        }
        // Reruns whenever the fit inputs change. Each run fits the camera, installs fresh click
        // and camera-move listeners, and its onDispose removes the previous run's listeners before
        // the next run adds them again.
        DisposableMapEffect(
            points,
            params.fitZoom,
            params.cameraPadding,
            params.initialPoints,
            params.pointBounds,
            currentLayers,
        ) { mapView ->
            if (selectionManager == null) {
                selectionManager = SelectionManager(mapView.getMapboxMap(), params.isDalvoBex)
            }
            // Fit targets go in priority order: explicit initialPoints, then the default
            // continental bounds, then the current place points.
            val fitPoints = if (params.initialPoints != null) {
                params.initialPoints
            } else if (params.useDefaultBounds == true) {
                defaultBoundsPoints
            } else {
                state.places.map { it.point }
            }
            // keepCamera skips all fitting. The sheet-aware path always uses the place points,
            // even when initialPoints or the default bounds are set; otherwise onlyFitOnce limits
            // fitting to the first fit.
            if (!params.keepCamera) {
                if (params.useSheetAwareFit == true) {
                    fitPointsAboveSheet(
                        mapView.getMapboxMap(),
                        state.places.map { it.point },
                        FitConfig(),
                        SheetOffsetProvider(mapProvider = { mapView.getMapboxMap() }),
                    )
                } else if (!params.onlyFitOnce || isFirstFit) {
                    MapCameraHelper.fitToPoints(mapView, fitPoints, params.cameraPadding, !isFirstFit, params.fitZoom)
                }
            }
            // Each camera move updates the collision layer only in isDalvoBex mode.
            val cameraListener = MapCameraHelper.addCameraMoveListener(mapView) {
                if (params.isDalvoBex) {
                    updateCollisionLayer(mapView, viewportState)
                }
            }
            // Each tap cancels the previous tap's query, so only the latest tap's result can
            // change the selection.
            var clickJob: Job? = null
            val clickListener = OnMapClickListener { point ->
                if (params.gesturesEnabled == false) {
                    return@OnMapClickListener false
                }
                clickJob?.cancel()
                clickJob = clickScope.launch {
                    // A feature counts as tapped when the map draws it within 10 pixels of the tap
                    // point, and only features in clickableFeatures are considered.
                    val at = mapView.getMapboxMap().pixelForCoordinate(point)
                    // A tap at screen pixel (200, 300) queries the box from (190, 290) to (210,
                    // 310).
                    val box = RenderedQueryGeometry(ScreenBox(ScreenCoordinate(at.x - 10.0, at.y - 10.0), ScreenCoordinate(at.x + 10.0, at.y + 10.0)))
                    // A failed query has a null value and is treated as no drawn features.
                    val drawn = (mapView.getMapboxMap().queryRenderedFeatures(box, RenderedQueryOptions(null, null)).value ?: emptyList())
                        .map { it.queriedFeature.feature.getStringProperty("ASSET") }
                    // When several clickable features fall inside the box, the first one in
                    // clickableFeatures order wins.
                    val tapped = clickableFeatures.value.firstOrNull { it.getStringProperty("ASSET") in drawn }
                    if (tapped != null) {
                        selectFeature(tapped)
                        zoomToPoint(mapView, tapped.geometry() as Point)
                    } else {
                        clearSelection()
                        onPointSelected(point)
                    }
                }
                // The click is reported as consumed at once, before the feature query finishes.
                true
            }
            mapView.getMapboxMap().addOnMapClickListener(clickListener)
            // isFirstFit turns false only once there are places to fit, so an empty first load
            // does not use up the first fit.
            if (state.places.isNotEmpty()) {
                isFirstFit = false
            }
            // onReady runs only while the host is at least STARTED; a run in an earlier state
            // skips it.
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                mapView.onReady()
            }
            onDispose {
                clickJob?.cancel()
                mapView.getMapboxMap().removeOnMapClickListener(clickListener)
                mapView.getMapboxMap().removeOnMoveListener(cameraListener)
            }
        }
    }

    if (customItem != null) {
        // Missing permission or disabled location settings each open the configured dialog, whose
        // action requests the permission or opens the system location settings. The onLocateClick
        // callback runs in every branch, including when a dialog is shown.
        val onLocate: () -> Unit = {
            if (!permissionRequester.hasPermissions(permissionLauncher)) {
                PermissionDialogs.show(customItem.permissionDialog, context, uiScope) {
                    permissionRequester.request(context, permissionLauncher)
                }
            } else if (!LocationSettings.isEnabled(context)) {
                PermissionDialogs.show(customItem.permissionDialog, context, uiScope) {
                    context.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
                }
            } else {
                locateRequested = true
            }
            customItem.onLocateClick?.invoke()
        }
        val onCenter: () -> Unit = {
            locationController.centerOnUser()
            customItem.onCenterClick?.invoke()
        }
        // The overlay item exists only when there is content or controls; custom controls receive
        // the locate and center actions as arguments.
        val item = if (customItem.item == null && customItem.controls == null) {
            null
        } else {
            OverlayItem(customItem.item?.position ?: OverlayPosition.Top) {
                customItem.item?.content?.invoke(this)
                customItem.controls?.invoke(this, onLocate, onCenter)
            }
        }
        // When custom controls are supplied, the built-in locate and center buttons get null
        // actions, because the controls already carry them.
        MapOverlayLayout(
            customItem.modifier,
            customItem.visible,
            tracking.isActive,
            customItem.onLayersClick,
            if (customItem.controls != null) null else onLocate,
            if (customItem.controls != null) null else onCenter,
            item,
        )
    }
}

/** Cluster filter; [active] selects clusters with search results (true), without them (false) or all (null). */
private fun clusterFilter(active: Boolean?): E9.a_2 {
    // Reads the accumulated "active_point_count" and "point_count" cluster properties. The active
    // argument chooses one of three conditions, which is combined with the checks on
    // "point_count".
    val activeCount = Z9.a_2.z(Z9.a_2.f("active_point_count"))
    val activeCondition = when (active) {
        true -> Z9.a_2.h(activeCount, Z9.a_2.n(1L))
        false -> Z9.a_2.d(activeCount, Z9.a_2.n(0L))
        null -> Z9.a_2.p(true)
    }
    return E9.a_2(
        Z9.a_2.a(
            Z9.a_2.i("point_count"),
            Z9.a_2.h(Z9.a_2.z(Z9.a_2.f("point_count")), Z9.a_2.n(1L)),
            activeCondition
        )
    )
}

/** Shows the collision layer only while the map is zoomed out. */
private fun updateCollisionLayer(mapView: MapView, viewportState: MapViewportState) {
    // A missing camera state counts as zoom 0 and so as zoomed out. Zoom 9.5 gives true and zoom
    // 10.0 gives false.
    val zoomedOut = (viewportState.cameraState?.zoom ?: 0.0) < 10.0
    // The style is fetched asynchronously, and a style without "collision_layer_id" is left
    // untouched.
    mapView.getMapboxMap().getStyle { style ->
        style.getLayerAs<ba.q_2>("collision_layer_id")?.o(zoomedOut)
    }
}

private fun centerOn(mapView: MapView, latitude: Double, longitude: Double) {
    // Takes latitude first, but Point.fromLngLat needs longitude first, so the arguments are
    // swapped here.
    MapCameraHelper.showPoints(mapView, listOf(Point.fromLngLat(longitude, latitude)))
}

private fun fitCameraToPointsInternal(
    mapView: MapView,
    list: List<Feature>,
): Cancelable? {
    // Non-point geometries are dropped, and fewer than two points returns null without moving the
    // camera.
    val featurePoints = list
        .map { it.geometry() }
        .filterIsInstance<Point>()
        .takeIf { it.size > 1 }
        ?: return null
    val mapboxMap = mapView.getMapboxMap()
    // The camera comes from the map, a polygon whose single ring is the points in list order, and
    // insets of 100 on each side.
    val camera = ta.b_2.a_2.b(
        mapView.getMapboxMap(),
        run { Polygon.fromLngLats(listOf(featurePoints)) },
        EdgeInsets(100.0, 100.0, 100.0, 100.0),
    )
    val animationOptions = MapAnimationOptions.mapAnimationOptions {
        duration(1200L)
    }
    // The returned handle lets a caller cancel the 1200 ms flight before it ends.
    return mapboxMap.flyTo(camera, animationOptions)
}
