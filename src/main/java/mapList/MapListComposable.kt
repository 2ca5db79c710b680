/*
 * Shows a user list's entries on a map inside a bottom sheet, with a header, a loading overlay, a
 * card for the selected entry and a snackbar host. mapListBottomSheet turns the view model's
 * LiveData into Compose state and passes it, along with view-model method references, to
 * mapListContent. mapListContent keeps no state of its own beyond remembered snackbar hosts. Map
 * taps report the point with false. The layer button and the card's dismiss both report a null
 * point first, with false and true respectively. The card is visible exactly while selectedItem is
 * non-null, so the selection alone drives it.
 */
package mapList

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import map.overlay.mapCard
import com.mapbox.geojson.Point
import gov.fendabex.mobileapp.feature.layer.model.LayerType
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import ui.userlists.UserEntryMapUIModel
import app.ui.map.MapBottomSheetHeader as mapBottomSheetHeader
import app.map5.Map
import app.map5.MapOverlaySettings
import app.map5.MapParams
import app.map5.MapState
import androidx.compose.material3.CircularProgressIndicator as ProgressIndicator
import app.resources2.Result
import compose.bridge.AppSpacing
import app.theme3.BottomSheetShape as bottomSheetShape

@Composable
fun mapListBottomSheet(
    modifier: Modifier = Modifier,
    viewModel: MapListViewModel,
    onExit: () -> Unit
) {
    // Until the LiveData first emits, the state is Result.Loading(), so the loading overlay is
    // shown from the first frame.
    val state by viewModel.getState().observeAsState(Result.Loading())
    val selectedItem by viewModel.selectedItem.observeAsState()
    // Falls back to LayerType.DEFAULT before the first emission.
    val layerType by viewModel.getLayers().observeAsState(LayerType.DEFAULT)
    // This is read directly rather than observed, so a later change to the name does not by itself
    // trigger recomposition.
    val userListName = viewModel.getUserListName()

    // The layer button is wired to navigateBack, and map styling completion is wired to
    // ensureLoaded.
    mapListContent(
        modifier = modifier,
        userListName = userListName,
        mapState = state,
        layerType = layerType,
        selectedItem = selectedItem,
        onPointClick = viewModel::onMapTapped,
        onLayerClick = viewModel::navigateBack,
        onCardClick = viewModel::openEntry,
        onMapLoaded = viewModel::ensureLoaded,
        onExit = onExit
    )
}

/**
 * Holds no state apart from the snackbar hosts, and reports every user action through the
 * callbacks.
 */
@Composable
fun mapListContent(
    modifier: Modifier = Modifier,
    userListName: String?,
    mapState: Result<MapState>,
    layerType: LayerType,
    selectedItem: UserEntryMapUIModel?,
    onPointClick: (Point?, Boolean) -> Unit,
    onLayerClick: () -> Unit,
    onCardClick: (UserEntryMapUIModel) -> Unit,
    onMapLoaded: () -> Unit,
    onExit: () -> Unit
) {
    // The host is remembered across recompositions, so snackbars survive recomposition.
    val snackState = remember { SnackbarHostState() }

    Column(
        modifier = modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background, bottomSheetShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        mapBottomSheetHeader(title = userListName, onExit = onExit)
        Box(
            modifier = modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)
        ) {
            // When mapState yields no value, an empty MapState() is used, so the map still
            // composes underneath the loading overlay.
            val mapStateValue = mapState.getOrNull() ?: MapState()

            Map(
                modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
                settings = MapOverlaySettings(
                    modifier = Modifier.align(Alignment.TopEnd).padding(16.dp),
                    false,
                    // This sheet's host state is Material 3; the settings hold a Material one of their own.
                    snackState = remember { androidx.compose.material.SnackbarHostState() },
                    customItem = null,
                    onLocationClick = {},
                    // Clears the current selection before opening the layer picker
                    onLayerClick = {
                        onPointClick(null, false)
                        onLayerClick()
                    },
                ),
                mapState = mapStateValue,
                mapParams = MapParams.Builder.build {
                    showTextLabels = true
                    mapEnabled = true
                    compass = MapParams.Compass(enabled = true, withPadding = false)
                    clusterEnabled = true
                    textureView = true
                },
                layerType = layerType,
                onPointClick = { point -> onPointClick(point, false) },
                onStylingLoaded = { onMapLoaded() }
            )

            // While loading, an opaque box in the background colour covers the whole map, and a
            // centred spinner sits on top of it.
            if (mapState is Result.Loading) {
                Box(
                    modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)
                ) {
                    ProgressIndicator(
                        modifier = modifier.align(Alignment.Center)
                    )
                }
            }
            // The card fades out after selectedItem becomes null. During that exit animation the
            // fields read below are all null, so the card shows a null title and an empty image
            // URL.
            androidx.compose.animation.AnimatedVisibility(
                modifier = Modifier.align(Alignment.BottomCenter),
                visible = selectedItem != null,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // This local modifier shadows the function's modifier parameter for the rest of
                // this block.
                val modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(
                        start = AppSpacing.defaultSpacing,
                        end = AppSpacing.defaultSpacing,
                        bottom = 36.dp
                    )
                val type = selectedItem?.entry?.itemType
                val itemName = selectedItem?.entry?.itemName
                val imageUrl = selectedItem?.imageURL
                val description = selectedItem?.description

                // A null or missing item type makes isTrail false.
                val isTrail = type == UserListItemType.TRAILS

                mapCard(
                    modifier = modifier,
                    imageUrl = imageUrl ?: "",
                    title = itemName,
                    description = description,
                    isTrail = isTrail,
                    onAction = remember(selectedItem, onCardClick) {
                        {
                            if (selectedItem != null) {
                                onCardClick(selectedItem)
                            }
                        }
                    },
                    onDismiss = remember(onPointClick) {
                        {
                            onPointClick(null, true)
                        }
                    }
                )
            }
            // Declared last in the Box so that snackbars draw above both the map and the card.
            SnackbarHost(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                hostState = snackState,
                snackbar = { Snackbar(it) },
            )
        }
    }
}
