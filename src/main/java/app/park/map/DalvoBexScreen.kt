package app.park.map

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.map5.Map
import app.map5.MapParams
import app.park.viewmodel.ParkSearchViewModel
import app.resources2.Result
import app.trails.component2.TrailsPdfMapsSection
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexViewModel

/**
 * The park map: the map with the park's pins, the trail filter chips and the open filter sheet,
 * and the list of the park's places (or of the search results while they are shown, below the
 * trail maps row of the trails listing). Taps on the map go to the view model; back first closes
 * what is open, then the screen.
 */
@Composable
fun DalvoBexScreen(
    mapViewModel: DalvoBexViewModel,
    searchViewModel: ParkSearchViewModel,
    dependencies: MapDetailsDependencies,
) {
    val state = mapViewModel.liveState.observeAsState().value ?: return
    BackHandler(onBack = BackClickHandler(mapViewModel))
    Box(Modifier.fillMaxSize()) {
        Map(
            modifier = Modifier.fillMaxSize(),
            mapState = state.mapState,
            mapParams = MapParams.Builder.build { defaultBounds = state.parkCoordinates },
            layerType = state.layerType,
            onPointClick = MarkerClickHandler(mapViewModel),
            onStylingLoaded = { },
        )
        Column(Modifier.fillMaxWidth().padding(top = 8.dp)) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                Text(
                    state.parkName.orEmpty(),
                    modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                    style = MaterialTheme.typography.titleMedium,
                )
                TextButton(onClick = LayerClickHandler(mapViewModel)) { Text(stringResource(R.string.dalvobex_layers)) }
                TextButton(onClick = state.search.onSearchClick) { Text(stringResource(R.string.dalvobex_search)) }
            }
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                state.trailsFilters.chips.forEach { chip ->
                    TextButton(onClick = chip.onClick) {
                        Text(chip.customTitle ?: stringResource(chip.titleRes))
                    }
                }
            }
        }
        Column(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .heightIn(max = 320.dp)
                .background(MaterialTheme.colorScheme.surface)
                .padding(16.dp)
        ) {
            val sheet = state.trailsFilters.activeSheet
            val results = state.search.results
            // The trails listing's trail maps row opens the park's trail PDF maps.
            val trailsListing = state.trailsListing
            if (state.search.showTrailsListing && trailsListing != null && trailsListing.pdfMapsState.items.isNotEmpty()) {
                TrailsPdfMapsSection(trailsListing.pdfMapsState)
            }
            when {
                sheet != null -> {
                    Text(stringResource(sheet.key.titleRes), style = MaterialTheme.typography.titleMedium)
                    sheet.options.forEach { option ->
                        Text(
                            "${option.value} (${option.matchCount})",
                            modifier = Modifier.clickable { sheet.onOptionToggle(option) },
                            color = if (option.selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                        )
                    }
                    Row {
                        TextButton(onClick = sheet.onCloseClick) { Text(stringResource(R.string.dalvobex_filter_close)) }
                        TextButton(onClick = sheet.onApplyClick) {
                            Text(stringResource(R.string.dalvobex_filter_apply, sheet.resultCount))
                        }
                    }
                }
                state.search.isSearchVisible && results != null -> LazyColumn {
                    items(results) { result ->
                        Text(
                            result.searchResult.title,
                            modifier = Modifier.fillMaxWidth().clickable(onClick = result.onClick).padding(vertical = 4.dp),
                        )
                    }
                }
                else -> when (val places = state.nearby.places) {
                    is Result.Success -> LazyColumn {
                        items(places.data) { place ->
                            Text(
                                place.placeInfo.title.orEmpty(),
                                modifier = Modifier.fillMaxWidth().clickable(onClick = place.onClick).padding(vertical = 4.dp),
                            )
                        }
                    }
                    else -> state.selectedPlace?.let { place ->
                        Text(place.title.orEmpty(), style = MaterialTheme.typography.titleMedium)
                    }
                }
            }
        }
    }
}
