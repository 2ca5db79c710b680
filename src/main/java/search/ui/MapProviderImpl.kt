/*
 * Renders search results as park pins on a map with a loading veil, and shows a card for a
 * selected park. showOverlay casts the results to pins and converts them to MapPins. It derives
 * camera, active-pin and inset settings from the overlay flags and hands them to Map, with the
 * view model supplied through a composition local. Remembered values are keyed on the inputs they
 * read, so they rebuild when those change.
 */
package search.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.toLiveData
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.feature.layer.interaction.LayerInteractor
import gov.fendabex.mobileapp.feature.layer.model.LayerType
import gov.fendabex.mobileapp.search.global.data.model.SearchParkResult
import map.overlay.mapCard
import app.geo.pointsEqual
import components.LoadingIndicator
import app.map.overlay.MapOverlayContract
import app.map5.DefaultMapCenter
import app.map5.LocalMapOfflineViewModel
import app.map5.Map
import app.map5.MapOverlaySettings
import app.map5.MapParams
import app.map5.MapPin
import app.map5.MapState
import app.map5.MapOfflineViewModel
import app.resources2.Result
import compose.bridge.AppColors

class MapProviderImpl(
  private val layerInteractor: LayerInteractor,
  private val mapViewModel: MapOfflineViewModel,
) : MapOverlayContract {

  @Composable
  override fun showOverlay(
    modifier: Modifier,
    overlay: MapOverlayContract.Overlay,
    park: SearchParkResult.Park?,
    bottomSheetExpanded: Boolean,
    isSearchOverlay: Boolean,
    searchResults: Result<*>,
    showSearchBar: Boolean,
    onMarkerClicked: (Any?) -> Unit,
  ) {
    @Suppress("UNCHECKED_CAST") val markers = searchResults as Result<List<MapOverlayContract.Pin>>
    // Observes the layer stream as Compose state, starting at LayerType.DEFAULT until the first
    // value arrives.
    val layerType by layerInteractor.getLayerFlowable().toLiveData().observeAsState(LayerType.DEFAULT)
    // Converts each pin into a PARK MapPin, keeping its id, place name and active flag; when the
    // mapped result holds no value the list is empty.
    val pinsList =
      remember(markers) {
        Result.map(markers) {
          it.map { pin ->
            MapPin(
              point = pin.point,
              pinType = MapPin.PinType.PARK,
              placeName = pin.placeName,
              isActive = pin.isActive,
              id = pin.id,
            )
          }
        }.getOrNull() ?: emptyList()
      }
    // True unless some loaded marker is away from the default map center
    val useDefaultCamera =
      remember(isSearchOverlay, markers) {
        if (isSearchOverlay) {
          true
        } else if (markers.getOrNull() == null) {
          true
        } else {
          // Otherwise true only when every loaded marker sits exactly on the default map
          // center. An empty list gives true.
          markers.getOrNull()?.all { pointsEqual(it.point, DefaultMapCenter) }
        }
      }
    // Keyed on markers rather than pinsList, which is derived from markers, so both change
    // together.
    val mapState =
      remember(markers, showSearchBar) { MapState(pinsList, showSearchBar) }
    val hasInactivePins = pinsList.any { !it.isActive }
    // Null unless some pin is inactive; then the ids of the active pins, or null if none are
    // active. For pins A active and B inactive this gives [A].
    val activePins =
      remember(pinsList) {
        (if (hasInactivePins) pinsList else null)
          ?.filter { it.isActive }
          ?.map { it.id }
          ?.ifEmpty { null }
      }
    val mapParams =
      remember(overlay.isExpanded, bottomSheetExpanded, useDefaultCamera, hasInactivePins, activePins) {
        MapParams.Builder.build {
          setPlacesPreview(true)
          setLocationSettings(MapParams.LocationSettings(false))
          setGestureSettings(MapParams.GestureSettings(true, false))
          // A collapsed overlay gets a 266 dp bottom inset and no top inset; an expanded one gets
          // a 22 dp top inset and none at the bottom.
          setBottomInset(if (overlay.isExpanded) null else 266.dp)
          setShowLayers(true)
          setHasInactivePins(hasInactivePins)
          setShowMarkers(true)
          setUseDefaultCamera(useDefaultCamera)
          setActivePinIds(activePins)
          setTopInset(if (overlay.isExpanded) 22.dp else null)
          setMapPaddingType(MapParams.MapPaddingType.Search)
          // Less padding while the bottom sheet is expanded: 100 versus 300.
          setMapPadding(if (bottomSheetExpanded) 100.0 else 300.0)
        }
      }
    CompositionLocalProvider(LocalMapOfflineViewModel provides mapViewModel) {
      // A map click looks for the first marker whose point equals the clicked point and reports
      // its id; a click matching no marker does nothing.
      Map(
        modifier = Modifier,
        settings =
          MapOverlaySettings(
            overlay.modifier,
            overlay.isExpanded,
            // The overlay's host state is Material 3; the settings hold a Material one of their own.
            remember { androidx.compose.material.SnackbarHostState() },
            overlay.onFullScreenClick,
            onLocationClick = {},
            onLayerClick = overlay.onLayerClick,
          ),
        mapState = mapState,
        mapParams = mapParams,
        layerType = layerType,
        onPointClick = { point -> markers.getOrNull()?.find { pointsEqual(it.point, point) }?.let { onMarkerClicked(it.id) } },
      )
    }

    // Shown only while the results are loading, tinted with the overlay colour.
    AnimatedVisibility(visible = markers is Result.Loading, modifier = modifier) {
      LoadingIndicator(modifier.background(AppColors.overlay))
    }
  }

  @Composable
  override fun showPin(
    modifier: Modifier,
    park: SearchParkResult.Park?,
    onClick: () -> Unit,
    onCloseClick: () -> Unit,
  ) {
    val isSelected = park != null
    AnimatedVisibility(
      visible = isSelected,
      modifier = modifier,
      enter = fadeIn(),
      exit = fadeOut(),
    ) {
      // The image URL exists only for a BackgroundResource.Image; otherwise the card gets an empty
      // string. While fading out after park turns null, the card is still drawn with a null title
      // and description.
      val imageUrl = (park?.image as? BackgroundResource.Image)?.url?.toString()
      mapCard(Modifier, imageUrl.orEmpty(), park?.title, park?.description,
        onAction = onClick, onDismiss = onCloseClick)
    }
  }

  companion object
}
