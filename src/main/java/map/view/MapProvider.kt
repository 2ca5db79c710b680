/*
 * Declares a pluggable map abstraction for Compose. showMap takes display switches, an Overlay for
 * on-map controls, marker results and an optional transit overlay of routes, stops and vehicles
 * that carry click callbacks, and an implementation draws them. renderPreview provides
 * PreviewMapProvider as LocalMapProvider for its content, so map calls made through that local
 * inside it get a plain placeholder.
 */
package map.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.resources2.Result
import compose.bridge.AppColors
import com.mapbox.geojson.Point

interface MapProvider {
    data class Overlay(
        val modifier: Modifier,
        val isExpanded: Boolean,
        val snackState: SnackbarHostState,
        val onFullScreenClick: (() -> Unit)?,
        val onLayerClick: (() -> Unit)?
    )

    /**
     * Selection fields default to null and highlightedRouteIds to an empty list, so a caller can
     * pass only routes, stops and vehicles.
     */
    data class GtfsOverlay(
        val routes: List<Route>,
        val stops: List<Stop>,
        val vehicles: List<Vehicle>,
        val selectedRouteId: String? = null,
        val selectedStopId: String? = null,
        val highlightedRouteIds: List<String> = emptyList(),
    ) {
        /**
         * Colour and optional name; each Route holds one, and each Stop holds a list of them.
         */
        data class Metadata(
            val color: Color,
            val name: String?
        )

        /**
         * Geometry is passed as a GeoJSON string rather than parsed, and bounds may be null.
         */
        data class Route(
            val id: String,
            val metadata: Metadata,
            val geoJsonFeature: String,
            val bounds: Bounds?,
            val onClick: () -> Unit
        ) {
            data class Bounds(
                val minLonLat: Point,
                val maxLongLat: Point,
            )
        }

        /**
         * Each direction field is nullable on its own, so a stop may have any mix of point,
         * bearing and route id.
         */
        data class Stop(
            val title: String,
            val id: String,
            val point: Point,
            val routesMetadata: List<Metadata>,
            val directionPoint: Point?,
            val directionBearing: Double?,
            val directionRouteId: String?,
            val onClick: () -> Unit,
        )

        data class Vehicle(
            val id: String,
            val routeId: String,
            val color: Color?,
            val point: Point
        )
    }

    // Makes the preview map provider the current one for [content].
    @Composable
    fun renderPreview(content: @Composable () -> Unit) {
        // A default method: whatever provider it is called on, content always sees
        // PreviewMapProvider.
        CompositionLocalProvider(LocalMapProvider provides PreviewMapProvider) {
            content()
        }
    }

    @Composable
    fun mapItemOverlayButton(
        modifier: Modifier,
        @DrawableRes iconRes: Int,
        label: String?,
        onClick: () -> Unit,
    )

    /**
     * markers arrive wrapped in Result instead of as a plain list, and a clicked marker is
     * reported by an untyped id.
     */
    @Composable
    fun showMap(
        modifier: Modifier,
        overlay: Overlay,
        showRoutes: Boolean,
        showStops: Boolean,
        routeIds: List<Point>?,
        markers: Result<List<MapMarker>>,
        showVehicles: Boolean,
        gtfsOverlay: GtfsOverlay?,
        onMarkerClicked: (id: Any?) -> Unit,
    )
}

object PreviewMapProvider: MapProvider {
    @Composable
    override fun mapItemOverlayButton(
        modifier: Modifier,
        @DrawableRes iconRes: Int,
        label: String?,
        onClick: () -> Unit,
    ) {
        // noop
    }

    /**
     * Every parameter except modifier is ignored, so previews show the same box whatever data is
     * passed.
     */
    @Composable
    override fun showMap(
        modifier: Modifier,
        overlay: MapProvider.Overlay,
        showRoutes: Boolean,
        showStops: Boolean,
        routeIds: List<Point>?,
        markers: Result<List<MapMarker>>,
        showVehicles: Boolean,
        gtfsOverlay: MapProvider.GtfsOverlay?,
        onMarkerClicked: (id: Any?) -> Unit
    ) {
        // fillMaxWidth is chained after the caller's modifier, so the box takes the full width
        // even when the caller sets none.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .background(color = AppColors.color09),
        ) {
            Text(
                text = "Map preview",
                modifier = Modifier
                    .align(Alignment.Center),
                color = AppColors.color04,
            )
        }
    }
}
