// Stand-in for the Mapbox Maps compose extension (com.mapbox.maps.extension.compose: MapboxMap, MapEffect,
// DisposableMapEffect, ComposeMapInitOptions, MapState; not served here): hosts a stand-in MapView (which draws
// no map) through AndroidView, runs the effects with it and shows the ornaments and content it is given.
package com.mapbox.maps.extension.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.extension.compose.animation.viewport.rememberMapViewportState
import com.mapbox.maps.plugin.gestures.generated.GesturesSettings
import com.mapbox.maps.plugin.gestures.gestures
import kotlinx.coroutines.CoroutineScope

data class ComposeMapInitOptions @JvmOverloads constructor(
    val pixelRatio: Float,
    val textureView: Boolean = false
)

/** The map settings the app sets from compose. */
class MapState {
    var gesturesSettings: GesturesSettings by mutableStateOf(GesturesSettings())
}

@Composable
fun rememberMapState(init: MapState.() -> Unit = {}): MapState = remember { MapState().apply(init) }

/** Marks the composables that run inside a MapboxMap's content. */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE)
annotation class MapboxMapComposable

internal val LocalMapView = staticCompositionLocalOf<MapView?> { null }

class MapCompassScope internal constructor(private val boxScope: BoxScope) {
    @Composable
    fun Compass(
        modifier: Modifier = Modifier,
        contentPadding: PaddingValues = PaddingValues(),
        alignment: Alignment = Alignment.TopEnd
    ) {
        // The stand-in map never rotates, so the compass is never shown.
    }
}

class ScaleBarScope internal constructor(private val boxScope: BoxScope) {
    /**
     * The body is empty, so no scale bar is drawn, unlike the Mapbox compose extension, which
     * draws a scale bar for the map.
     */
    @Composable
    fun ScaleBar(
        modifier: Modifier = Modifier,
        contentPadding: PaddingValues = PaddingValues(),
        alignment: Alignment = Alignment.TopStart,
        isMetricUnits: Boolean = true
    ) {
    }
}

class MapLogoScope internal constructor(private val boxScope: BoxScope) {
    /**
     * The body is empty, so no logo appears, unlike the SDK, which draws the Mapbox logo ornament.
     */
    @Composable
    fun Logo(modifier: Modifier = Modifier, contentPadding: PaddingValues = PaddingValues(), alignment: Alignment = Alignment.BottomStart) {
    }
}

class MapAttributionScope internal constructor(private val boxScope: BoxScope) {
    /**
     * The body is empty, so no attribution is shown, unlike the SDK, which draws the attribution
     * ornament.
     */
    @Composable
    fun Attribution(modifier: Modifier = Modifier, contentPadding: PaddingValues = PaddingValues(), alignment: Alignment = Alignment.BottomStart) {
    }
}

class MapStyleScope internal constructor(internal val mapView: MapView)

@Composable
fun MapboxMap(
    modifier: Modifier = Modifier,
    composeMapInitOptions: ComposeMapInitOptions? = null,
    compass: @Composable MapCompassScope.() -> Unit = {},
    scaleBar: @Composable ScaleBarScope.() -> Unit = {},
    logo: @Composable MapLogoScope.() -> Unit = {},
    attribution: @Composable MapAttributionScope.() -> Unit = {},
    mapViewportState: MapViewportState = rememberMapViewportState(),
    mapState: MapState = rememberMapState(),
    style: @Composable MapStyleScope.() -> Unit = {},
    content: (@Composable @MapboxMapComposable () -> Unit)? = null
) {
    val context = LocalContext.current
    val mapView = remember { MapView(context) }
    LaunchedEffect(mapState.gesturesSettings) {
        mapView.gestures.updateSettings {
            val s = mapState.gesturesSettings
            scrollEnabled = s.scrollEnabled
            rotateEnabled = s.rotateEnabled
            pitchEnabled = s.pitchEnabled
            pinchToZoomEnabled = s.pinchToZoomEnabled
            doubleTapToZoomInEnabled = s.doubleTapToZoomInEnabled
            doubleTouchToZoomOutEnabled = s.doubleTouchToZoomOutEnabled
            quickZoomEnabled = s.quickZoomEnabled
        }
    }
    DisposableEffect(mapView, mapViewportState) {
        mapViewportState.attach(mapView)
        onDispose { mapViewportState.detach(mapView) }
    }
    Box(modifier) {
        AndroidView(factory = { mapView }, modifier = Modifier.fillMaxSize())
        CompositionLocalProvider(LocalMapView provides mapView) {
            MapStyleScope(mapView).style()
            content?.invoke()
        }
        MapCompassScope(this).compass()
        ScaleBarScope(this).scaleBar()
        MapLogoScope(this).logo()
        MapAttributionScope(this).attribution()
    }
}

/** Runs [block] with the map's view whenever [key1] changes (inside a MapboxMap's content). */
@Composable
@MapboxMapComposable
fun MapEffect(key1: Any?, block: suspend CoroutineScope.(MapView) -> Unit) {
    val mapView = LocalMapView.current ?: return
    LaunchedEffect(key1, mapView) { block(mapView) }
}

@Composable
@MapboxMapComposable
fun MapEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.(MapView) -> Unit) {
    val mapView = LocalMapView.current ?: return
    LaunchedEffect(key1, key2, mapView) { block(mapView) }
}

@Composable
@MapboxMapComposable
fun MapEffect(vararg keys: Any?, block: suspend CoroutineScope.(MapView) -> Unit) {
    val mapView = LocalMapView.current ?: return
    LaunchedEffect(*keys, mapView) { block(mapView) }
}

@Composable
@MapboxMapComposable
fun DisposableMapEffect(key1: Any?, block: DisposableEffectScope.(MapView) -> DisposableEffectResult) {
    val mapView = LocalMapView.current ?: return
    DisposableEffect(key1, mapView) { block(mapView) }
}

@Composable
@MapboxMapComposable
fun DisposableMapEffect(key1: Any?, key2: Any?, block: DisposableEffectScope.(MapView) -> DisposableEffectResult) {
    val mapView = LocalMapView.current ?: return
    DisposableEffect(key1, key2, mapView) { block(mapView) }
}

@Composable
@MapboxMapComposable
fun DisposableMapEffect(vararg keys: Any?, block: DisposableEffectScope.(MapView) -> DisposableEffectResult) {
    val mapView = LocalMapView.current ?: return
    DisposableEffect(*keys, mapView) { block(mapView) }
}
