package app.map.overlay

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources2.Result
import gov.fendabex.mobileapp.search.global.data.model.SearchParkResult
import com.mapbox.geojson.Point

/**
 * Composables for the map overlay and its pins.
 */
interface MapOverlayContract {
    /**
     * Data class representing the state of the map overlay.
     */
    data class Overlay(
        val modifier: Modifier,
        val isExpanded: Boolean,
        val snackState: SnackbarHostState,
        val onFullScreenClick: (() -> Unit)?,
        val onLayerClick: (() -> Unit)?
    )

    /**
     * Data class representing the state of a map pin.
     */
    data class Pin(
        val id: String,
        val point: Point,
        val placeName: String?,
        val isActive: Boolean
    )

    /**
     * Composable to show the overlay content.
     */
    @Composable
    fun showOverlay(
        modifier: Modifier,
        overlay: Overlay,
        park: SearchParkResult.Park?,
        isLoading: Boolean,
        isVisible: Boolean,
        searchResults: Result<*>,
        isFavorite: Boolean,
        onAction: (Any?) -> Unit
    )

    /**
     * Composable to show a map pin for a park.
     */
    @Composable
    fun showPin(
        modifier: Modifier,
        park: SearchParkResult.Park?,
        onPinClick: () -> Unit,
        onPinMounted: () -> Unit
    )
}
