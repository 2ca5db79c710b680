/*
 * Draws the park map in Compose. showMap turns the markers Result into pins and remembers MapState
 * and MapParams, each keyed on the inputs it depends on. It puts mapViewModel into
 * LocalMapViewModel, draws Map inside it, and shows a loading overlay on top while markers is
 * Loading. The layer type comes from layerInteractor's stream and starts as LayerType.DEFAULT.
 * mapItemOverlayButton only forwards its arguments to mapItemOverlay.
 */
package app.di.factories

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.toLiveData
import app.map.addon.MapAddon
import app.map.overlay.mapItemOverlay
import map.view.MapProvider
import app.map5.LocalMapOfflineViewModel as LocalMapViewModel
import app.map5.Map
import app.map5.MapOfflineViewModel
import app.map5.MapOverlaySettings
import app.map5.MapParams
import app.map5.MapState
import app.resources2.Result
import map.view.MapMarker as GtfsMarker
import components.LoadingIndicator
import com.mapbox.geojson.Point
import compose.bridge.AppColors
import gov.fendabex.mobileapp.feature.layer.interaction.LayerInteractor
import gov.fendabex.mobileapp.feature.layer.model.LayerType

class GtfsMapProvider(
    private val layerInteractor: LayerInteractor,
    private val mapViewModel: MapOfflineViewModel,
) : MapProvider {

    @Composable
    override fun mapItemOverlayButton(
        modifier: Modifier,
        resId: Int,
        text: String?,
        onClick: () -> Unit,
    ) {
        mapItemOverlay(
            modifier,
            resId,
            text,
            onClick,
        )
    }

    @Composable
    override fun showMap(
        modifier: Modifier,
        overlay: MapProvider.Overlay,
        tabLayout: Boolean,
        viewCapture: Boolean,
        pagerState: List<Point>?,
        markers: Result<List<GtfsMarker>>,
        pagerState2: Boolean,
        gtfsOverlay: MapProvider.GtfsOverlay?,
        onMarkerClicked: (id: Any?) -> Unit,
    ) {
        // The Flowable is bridged through LiveData into Compose state, so the map is drawn with
        // LayerType.DEFAULT until the first layer arrives.
        val osmType by layerInteractor.getLayerFlowable().toLiveData().observeAsState(LayerType.DEFAULT)

        // When getOrNull yields null, as it can while loading, the pin list is empty. Markers
        // whose toMapMarker returns null are dropped, so parks can be shorter than the marker
        // list.
        val parks = remember(markers) {
            Result.map(markers) { list ->
                list.mapNotNull { it.toMapMarker() }
            }.getOrNull() ?: emptyList()
        }

        val modifier2 = remember(viewCapture, markers) {
            // This is true when view capture is on or markers holds no list. Otherwise it is true
            // only if some marker is selected: three markers with none selected give false. It
            // becomes fitToMarkers in the map params.
            if (viewCapture || markers.getOrNull() == null) true else markers.getOrNull()?.any { it.isSelected }
        }

        // This is keyed on markers rather than parks. parks is recomputed under that same key, so
        // both change together.
        val mapState = remember(markers, pagerState2) {
            MapState(
                parks,
                pagerState2,
            )
        }

        // The addon list is rebuilt on every composition. It is null when gtfsOverlay is null.
        val menuId by rememberUpdatedState(gtfsOverlay?.let { listOf(MapAddon.Gtfs(it)) })

        // overlay.isExpanded only acts as a key here, since configureBottomSheet never reads it. A
        // change to it still rebuilds the params.
        val mapParams = remember(overlay.isExpanded, tabLayout, modifier2, markers, pagerState) {
            MapParams.Builder.build {
                configureBottomSheet(modifier2, pagerState, tabLayout, this)
            }
        }

        // Anything composed inside this block gets mapViewModel when it reads LocalMapViewModel.
        CompositionLocalProvider(LocalMapViewModel provides mapViewModel) {
            renderMapContent(
                overlay,
                osmType,
                modifier,
                mapState,
                mapParams,
                menuId,
                onMarkerClicked,
            )
        }

        // Loading indicator shown while the markers are being loaded
        AnimatedVisibility(visible = markers is Result.Loading, modifier = modifier) {
            renderVisibilityContent(modifier)
        }
    }

    /**
     * Builds the overlay settings and draws Map. A tapped point goes to the first pin whose point
     * is equal to it. A tap that matches no pin calls nothing.
     */
    @Composable
    private fun renderMapContent(
        overlay: MapProvider.Overlay,
        osmType: LayerType,
        modifier: Modifier,
        mapState: MapState,
        mapParams: MapParams,
        addons: List<MapAddon>?,
        onMarkerClicked: (Any?) -> Unit,
    ) {
        // This empty lambda is remembered so the same instance is passed as onLocationClick on
        // every recomposition.
        val onToggleFullscreen = remember {
            {}
        }

        val settings = MapOverlaySettings(
            overlay.modifier,
            overlay.isExpanded,
            // The overlay's host state is Material 3; the settings hold a Material one of their own.
            remember { androidx.compose.material.SnackbarHostState() },
            overlay.onFullScreenClick,
            onLocationClick = onToggleFullscreen,
            onLayerClick = overlay.onLayerClick,
        )

        // A tapped point is handed on as the clicked marker's id.
        Map(
            modifier,
            settings,
            mapState,
            mapParams,
            osmType,
            addons,
            { point -> mapState.pins.find { it.point == point }?.let { onMarkerClicked(it.id) } },
        )
    }

    @Composable
    private fun renderVisibilityContent(
        modifier: Modifier,
    ) {
        // The overlay colour behind the indicator covers the map while markers load.
        LoadingIndicator(modifier.background(AppColors.overlay))
    }

    /**
     * Applies fixed ornament, gesture and padding-type options. Only three values vary between
     * calls: fitToMarkers, the layer points and the padding choice.
     */
    private fun configureBottomSheet(
        fitToMarkers: Boolean?,
        layers: List<Point>?,
        parksPlaceholder: Boolean,
        builder: MapParams.Builder,
    ) {
        with(builder) {
            setShowUserLocation(true)
            setLogo(MapParams.Ornament(true, 4.dp))
            setGestures(MapParams.Gestures(false, false))
            setShowCompass(false)
            setScrollEnabled(true)
            setFitToMarkers(fitToMarkers)
            setOrnamentMargin(4.dp)
            setShowScaleBar(false)
            setMapPaddingType(MapParams.MapPaddingType.Search)
            // takeIf ignores its argument, so the choice rests on parksPlaceholder alone. showMap
            // passes tabLayout, so the padding is 100.0 with a tab layout and 300.0 without one.
            setMapPadding(100.0.takeIf { parks -> parksPlaceholder } ?: 300.0)
            // These are the pagerState points from showMap and may be null.
            setLayers(layers)
        }
    }
}
