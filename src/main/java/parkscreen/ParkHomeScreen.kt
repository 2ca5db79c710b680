package parkscreen

import alerts2.AlertsModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.modal.NearbyPromptModal
import app.footer.Footer
import app.header.HeaderDescription
import app.hours.compose.OperatingHour
import app.park.address.Address
import app.park.compose.topBar
import app.park.tiles.FullTileItem
import app.park.tiles.GeyserPredictionsTileItem
import app.park.tiles.RoadsTileItem
import app.park.tiles.ShortTileItem
import app.park.viewmodel.ParkSearchViewModel
import app.ui.items.ListItem
import app.ui.items.ParkState
import app.ui.saved2.SavedEventsContainer
import park.alert.AlertBar
import park.nearby.NearbySection
import searchitem.SearchItem

/**
 * The park home screen (J12), drawn by NewParkHomeActivity from the park view model's [state]:
 * the top bar, the park header, the alerts bar, the in-park search (run by [viewModel]), the tiles,
 * directions, hours, nearby visits, saved events and the footer. A safety notification the screen
 * was opened for is shown above the alerts.
 */
@Composable
fun parkHomeScreen(
    viewModel: ParkSearchViewModel,
    state: ParkState,
    parkCode: String?,
    safetyNotification: AlertsModel.Alert?,
) {
    val code = parkCode ?: state.parkCode
    val header = state.header.getOrNull()
    var isSearchOpen by remember { mutableStateOf(false) }
    if (isSearchOpen) {
        SearchItem(
            viewModel = viewModel,
            parkCode = code,
            parkName = state.parkName ?: "",
            selected = true,
            sheetOffset = 0.dp,
            onSearchClick = {},
            onBackClick = { isSearchOpen = false },
        )
        return
    }
    Scaffold(
        topBar = {
            if (state.isToolbarVisible) {
                topBar(
                    isFavorite = header?.isFavorite == true,
                    state = state.parkOfflineState,
                    onCloseClick = state.onCloseClick,
                    onDownloadClick = state.onDownloadClick,
                    onFavoriteClick = header?.onFavoriteClick ?: {},
                    onShareClick = state.onShareClick,
                )
            }
        },
    ) { padding ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
            if (header != null && state.isTitleVisible) {
                item {
                    Column(modifier = Modifier.padding(16.dp)) {
                        header.name?.let { Text(it, style = MaterialTheme.typography.headlineMedium) }
                        header.designation?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
                        header.description?.let {
                            HeaderDescription(it, Modifier.clickable(onClick = header.onDescriptionClick))
                        }
                    }
                }
            }
            if (safetyNotification != null) {
                item {
                    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                        safetyNotification.title?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
                        safetyNotification.description?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
                    }
                }
            }
            state.alerts?.getOrNull()?.let { alert -> item { AlertBar(alert) } }
            item {
                Text(
                    state.parkName ?: "",
                    modifier = Modifier.fillMaxWidth().clickable { isSearchOpen = true }.padding(16.dp),
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
            state.tiles.forEach { tile ->
                item {
                    // The tiles fill what their caller sizes: a full-width row of fixed height.
                    val size = Modifier.fillMaxWidth().height(160.dp).padding(horizontal = 16.dp, vertical = 4.dp)
                    when (tile) {
                        is ListItem.FullItem -> FullTileItem(tile, size, parkCode = code)
                        is ListItem.ShortItem -> ShortTileItem(tile, size, parkCode = code)
                        is ListItem.RoadsItem -> RoadsTileItem(tile, size)
                        is ListItem.GeyserItem -> GeyserPredictionsTileItem(tile, size, parkCode = code)
                        else -> Unit
                    }
                }
            }
            state.directions?.getOrNull()?.let { directions ->
                item { Address(directions.directions.address, Modifier.clickable(onClick = directions.onClick)) }
            }
            state.operatingHours?.getOrNull()?.let { hours ->
                item { OperatingHour(hours.operatingHours.hours, Modifier.clickable(onClick = hours.onClick)) }
            }
            state.nearbyVisits?.let { nearby -> item { NearbySection(nearby = nearby) } }
            item { SavedEventsContainer(events = state.events) }
            state.footer?.let { footer -> item { Footer(footer) } }
        }
        state.nearbyVisits?.takeIf { it.prompt != null }?.let { NearbyPromptModal(it) }
    }
}
