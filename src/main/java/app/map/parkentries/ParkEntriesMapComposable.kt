/*
 * Draws the park entries bottom sheet. A header shows the park name and an exit action, a
 * full-size map sits below it with an overlay anchored top-end, and a faded card appears for the
 * selected entry above a snackbar host. All data and callbacks come from the ParkEntriesMap state.
 * The only local state is a remembered SnackbarHostState that the map overlay and the SnackbarHost
 * share, so snackbars raised by the overlay appear at the bottom of the sheet.
 */
package app.map.parkentries

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.map5.Map
import app.map5.MapOverlaySettings
import app.map5.MapParams
import app.theme3.BottomSheetShape
import app.ui.map.MapBottomSheetHeader as mapBottomSheetHeader
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import map.overlay.mapCard
import ui.userlists.UserEntryMapUIModel
import app.map.parkentries.ParkEntriesMap as ParkEntriesMapState

/**
 * The caller's modifier is applied to both the outer Column and the inner Box, so it affects both
 * layers.
 */
@Composable
fun ParkEntriesMapBottomSheet(
    modifier: Modifier = Modifier,
    parkEntriesMap: ParkEntriesMapState,
    onExit: () -> Unit
) {
    // remember keeps the same host across recompositions, so a showing snackbar is not lost when
    // parkEntriesMap changes.
    val searchBarState: SnackbarHostState = remember { SnackbarHostState() }
    // This one value controls both whether the card is visible and what the card shows.
    val selectedEntry: UserEntryMapUIModel? = parkEntriesMap.selectedItem

    Column(
        modifier =
            modifier
                .background(
                    color = MaterialTheme.colorScheme.surface,
                    shape = BottomSheetShape
                )
                .fillMaxWidth()
    ) {
        // Header
        mapBottomSheetHeader(title = parkEntriesMap.parkName, onExit = onExit)

        // Children of the Box draw in order, so the card and snackbar sit over the map. The layer
        // button first clears the selection with onPointClick(null), which hides the card, and
        // then calls onLayerClick.
        Box(
            modifier =
                modifier
                    .background(color = MaterialTheme.colorScheme.surface)
                    .fillMaxSize()
        ) {
            // Map
            Map(
                modifier = Modifier.fillMaxSize(),
                mapState = parkEntriesMap.mapState,
                mapParams = MapParams.Builder.build {
                    mapEnabled = true
                    showTextLabels = true
                    compass = MapParams.Compass(enabled = true, withPadding = false)
                    scaleBar = MapParams.ScaleBar(enabled = true)
                    // With a zero margin, the map's attribution sits flush against the map edge.
                    attributionMargin = 0.dp
                },
                layerType = parkEntriesMap.layerType,
                onPointClick = parkEntriesMap.onPointClick,
                settings = MapOverlaySettings(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(16.dp),
                    isExpanded = false,
                    snackState = searchBarState,
                    customItem = null,
                    onLocationClick = { },
                    onLayerClick = {
                        parkEntriesMap.onPointClick.invoke(null)
                        parkEntriesMap.onLayerClick.invoke() },
                )
            )

            // During the fade-out, selectedEntry is already null, so the card receives fallbacks:
            // an empty imageUrl, null title and description, and isTrail false.
            androidx.compose.animation.AnimatedVisibility(
                modifier = Modifier.align(Alignment.BottomCenter),
                visible = selectedEntry != null,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // isTrail is true only when the entry's itemType is TRAILS. onAction does nothing
                // while no entry is selected, and onDismiss is passed straight through to the
                // state's close callback.
                mapCard(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 36.dp),
                    imageUrl = selectedEntry?.imageURL ?: "",
                    title = selectedEntry?.entry?.itemName,
                    description = selectedEntry?.description,
                    isTrail = selectedEntry?.entry?.itemType == UserListItemType.TRAILS,
                    onDismiss = parkEntriesMap.onCloseCardClick,
                    onAction = { selectedEntry?.let { parkEntriesMap.onCardClick(it) } }
                )
            }

            // Snackbar
            SnackbarHost(
                hostState = searchBarState,
                modifier =
                    Modifier
                        .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 24.dp)
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                snackbar = { data -> Snackbar(snackbarData = data) }
            )
        }
    }
}
