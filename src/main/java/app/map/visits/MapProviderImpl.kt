/*
 * Renders a map of park pins from a loading-aware result and shows a veil over it while that
 * result is still loading. The layer type streams in from the layer interactor, starting as the
 * default layer. The pins are converted to map markers, and the US-region flag, the map state and
 * the map parameters are each remembered against their inputs before all of them go to the shared
 * map composable. The offline map view model reaches that composable through a composition local
 * rather than a parameter.
 */
package app.map.visits

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.toLiveData
import app.geo.BoundsUtils
import app.map5.LocalMapOfflineViewModel
import app.map5.Map
import app.map5.MapOfflineViewModel
import app.map5.MapOverlaySettings
import app.map5.MapParams
import app.map5.MapPin
import app.map5.MapState
import app.map5.OffsetMarkerIcon
import app.map5.getUsBounds
import app.resources2.Result
import compose.bridge.AppColors
import app.ui.mapoverlay.MapOverlay
import gov.fendabex.mobileapp.feature.layer.interaction.LayerInteractor
import gov.fendabex.mobileapp.feature.layer.model.LayerType

class MapProviderImpl(
    private val layerInteractor: LayerInteractor,
    private val mapViewModel: MapOfflineViewModel
) : MapOverlay {

    companion object

    @Composable
    override fun Map(
        modifier: Modifier,
        overlay: MapOverlay.Overlay,
        compact: Boolean,
        showAllPins: Boolean,
        markers: Result<List<MapOverlay.Pin>>,
        clearSelection: Boolean,
        onMarkerClicked: (Any?) -> Unit
    ) {
        // The flowable is bridged through LiveData so it can be observed as Compose state; until
        // it emits, the map draws with the default layer.
        val layerType by layerInteractor.getLayerFlowable().toLiveData().observeAsState(LayerType.DEFAULT)

        // A loading or failed result gives an empty marker list, so no pins are drawn until a list
        // is available.
        val mapMarkers = remember(markers) { Result.map(markers) { pins -> pins.toMapMarkers() }.getOrNull().orEmpty() }
        // Null while the markers are loaded but not resolvable
        val isContiguousUS = remember(showAllPins, markers) {
            // Outcome: true when all pins are requested or no list is loaded yet; otherwise true
            // only if at least one pin lies inside the US bounds, so an empty list gives false.
            if (showAllPins) true
            else if (markers.getOrNull() == null) true
            else markers.getOrNull()?.any {
                BoundsUtils.isInside(it.point, getUsBounds())
            }
        }


        // Rebuilt only when the marker result or the clear flag changes, so unrelated
        // recompositions keep the same state instance.
        val mapState = remember(markers, clearSelection) {
            MapState(
                pins = mapMarkers,
                clearMapSelection = clearSelection
            )
        }

        val mapParams = remember(isContiguousUS, compact, overlay.isExpanded, markers) {
            MapParams.Builder.build {
                mapEnabled = true
                scaleBar = MapParams.ScaleBar(false)
                compass = MapParams.Compass(true, true)
                clusterEnabled = false
                showTextLabels = true
                contiguousUS = isContiguousUS
                attributionMargin = 22.dp
                markerAnimationEnabled = false
                mapPaddingType = MapParams.MapPaddingType.Search
                // Compact layouts pad the pins less: 100 against 300.
                mapPadding = if (compact) 100.0 else 300.0
            }
        }

        CompositionLocalProvider(LocalMapOfflineViewModel provides mapViewModel) {
            // Location clicks are ignored here, and the caller's modifier goes only to the loading
            // veil, not to the map itself.
            Map(
                modifier = Modifier,
                settings = MapOverlaySettings(
                    modifier = overlay.modifier,
                    isExpanded = overlay.isExpanded,
                    snackState = overlay.snackState,
                    onFullScreenClick = overlay.onFullScreenClick,
                    onLocationClick = {},
                    onLayerClick = overlay.onLayerClick,
                ),
                mapState = mapState,
                mapParams = mapParams,
                layerType = layerType,
                onPointClick = onMarkerClicked
            )
        }
        // Shown only for Result.Loading; success and error both hide the veil.
        AnimatedVisibility(
            modifier = modifier,
            visible = markers is Result.Loading,
        ) {
            Box(modifier.background(color = AppColors.overlay))
        }

    }

    /**
     * Pins without a point are skipped; each remaining pin becomes a marker using its bitmap as
     * the icon and carrying its park name.
     */
    private fun List<MapOverlay.Pin>.toMapMarkers() = mapNotNull { pin ->
        pin.point?.let {
            MapPin(
                it,
                OffsetMarkerIcon(defaultIcon = pin.bitmap),
                null,
                pin.parkName
            )
        }
    }
}
