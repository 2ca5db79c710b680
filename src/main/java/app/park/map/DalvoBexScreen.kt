package app.park.map

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dalvobex.DalvoBexState
import app.map.addon.MapAddon
import app.map5.Map
import app.map5.MapParams
import app.park.viewmodel.ParkSearchViewModel
import app.resources2.Result
import app.trails.component2.TrailsPdfMapsSection
import app.trails.details.TrailDetailsScreen
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsBottomSheetScreen
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper.PlaceDetailsArgs
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsViewModel
import gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexViewModel
import searchitem.SearchMapItem

/**
 * The park map: the map with the park's pins, the trail filter chips and the open filter sheet,
 * the park's trails drawn on the map (their taps open a trail's details or a related site's popup),
 * the nearby categories, and the list of the park's places and trails (or of the search results
 * while they are shown, below the trail maps row of the trails listing). A chosen place or trail
 * opens its details sheet (the place and trail details view models of [dependencies]). "Search"
 * opens the in-park search of [searchViewModel] over the map: its field, suggestions and results.
 * Taps on the map go to the view model; back first closes what is open, then the screen.
 */
@Composable
fun DalvoBexScreen(
    mapViewModel: DalvoBexViewModel,
    searchViewModel: ParkSearchViewModel,
    dependencies: MapDetailsDependencies,
) {
    val state = mapViewModel.liveState.observeAsState().value ?: return
    BackHandler(onBack = BackClickHandler(mapViewModel))
    // The search screen, not the trails listing that a trails search shows on the map.
    val searchOpen = state.search.searchScreenShown && !state.search.showTrailsListing
    // The park's trails: the trail whose details are open is drawn over the others with its related
    // sites. A tap on a trail opens its details as its row does; a tap on a related site its popup.
    val chosenTrailId = state.detailsPlace?.takeIf { it.type == DalvoBexState.PlaceType.Trail }?.id
    val trails = remember(state.trails, chosenTrailId) {
        MapAddon.Trails(
            data = state.trails,
            selectedTrailId = chosenTrailId,
            relatedSystemsTrailId = chosenTrailId,
            onRelatedSystemClick = RelatedSystemSelectedHandler(mapViewModel),
            onTrailClick = { id -> mapViewModel.navigateToPlace(id, DalvoBexState.PlaceType.Trail) },
        )
    }
    BoxWithConstraints(Modifier.fillMaxSize()) {
        Map(
            modifier = Modifier.fillMaxSize(),
            mapState = trails.withRelatedSites(state.mapState),
            mapParams = MapParams.Builder.build { defaultBounds = state.parkCoordinates },
            layerType = state.layerType,
            // The park's trails, and the chosen brochure (PDF) map drawn over the park map.
            trails = listOfNotNull(trails, state.zenveVio?.let { MapAddon.Brochure(it) }),
            // A brochure map that fails to render reopens the layer sheet, as the layers button does.
            onLayersClick = LayerClickHandler(mapViewModel),
            onPointClick = MarkerClickHandler(mapViewModel),
            onStylingLoaded = { },
        )
        Column(Modifier.fillMaxWidth().padding(top = 8.dp)) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                Text(
                    state.parkName.orEmpty(),
                    modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.onSurface,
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
            if (state.nearby.nearbyEnabled) {
                LazyRow(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                    items(state.nearby.categories) { category -> CategoryItem(Modifier.padding(end = 8.dp), category) }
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
            val popup = state.relatedSystemPopup
            // The trails listing's trail maps row opens the park's trail PDF maps.
            val trailsListing = state.trailsListing
            if (state.search.showTrailsListing && trailsListing != null && trailsListing.pdfMapsState.items.isNotEmpty()) {
                TrailsPdfMapsSection(trailsListing.pdfMapsState)
            }
            when {
                // The in-park search (below) covers the panel while it is open.
                searchOpen -> Unit
                sheet != null -> {
                    Text(stringResource(sheet.key.titleRes), style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onSurface)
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
                popup != null -> {
                    Text(popup.title.orEmpty(), style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onSurface)
                    popup.amenities.forEach { Text(it, color = MaterialTheme.colorScheme.onSurface) }
                    if (popup.hasRelatedPlace()) {
                        TextButton(onClick = { RelatedSystemPopupClickHandler(mapViewModel)(popup) }) {
                            Text(stringResource(R.string.dalvobex_open))
                        }
                    }
                }
                state.search.isSearchVisible && results != null -> LazyColumn {
                    items(state.search.hikingCategories) { category ->
                        Text(
                            "${category.title} (${category.count})",
                            modifier = Modifier.fillMaxWidth().clickable(onClick = category.onClick).padding(vertical = 4.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                        )
                    }
                    items(results) { result ->
                        Text(
                            result.searchResult.title,
                            modifier = Modifier.fillMaxWidth().clickable(onClick = result.onClick).padding(vertical = 4.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                        )
                    }
                }
                else -> {
                    // The chosen place (a tap on its pin) opens its details from here.
                    state.selectedPlace?.let { place ->
                        Text(
                            place.title.orEmpty(),
                            modifier = Modifier.fillMaxWidth().clickable { ShowPlaceDetailsHandler(mapViewModel)(place) },
                            style = MaterialTheme.typography.titleMedium,
                            color = MaterialTheme.colorScheme.onSurface,
                        )
                    }
                    val places = (state.nearby.places as? Result.Success)?.data.orEmpty()
                    LazyColumn {
                        items(places) { place ->
                            Text(
                                place.placeInfo.title.orEmpty(),
                                modifier = Modifier.fillMaxWidth().clickable(onClick = place.onClick).padding(vertical = 4.dp),
                                color = MaterialTheme.colorScheme.onSurface,
                            )
                        }
                        items(state.trails) { trail ->
                            Text(
                                trail.name.orEmpty(),
                                modifier = Modifier.fillMaxWidth()
                                    .clickable { mapViewModel.navigateToPlace(trail.id, DalvoBexState.PlaceType.Trail) }
                                    .padding(vertical = 4.dp),
                                color = MaterialTheme.colorScheme.onSurface,
                            )
                        }
                    }
                }
            }
        }
        // The chosen place's or trail's details, over the lower part of the map; a related site's popup hides them.
        state.detailsPlace?.takeIf { state.relatedSystemPopup == null }?.let { place ->
            Box(
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(maxHeight * 0.6f)
                    .background(MaterialTheme.colorScheme.surface)
            ) {
                PlaceDetailsSheet(state.parkCode, place, dependencies)
            }
        }
        if (searchOpen) {
            SearchMapItem(
                modifier = Modifier.fillMaxSize(),
                viewModel = searchViewModel,
                selected = true,
                forceExpanded = true,
                sheetOffset = maxHeight,
                onSearchClick = state.search.onSearchClick,
                onBackClick = state.search.onBackClick,
            )
        }
    }
}

/** The details of [place]: the trail details for a trail, else the place details sheet. */
@Composable
private fun PlaceDetailsSheet(parkCode: String, place: DalvoBexState.PlaceInfo, dependencies: MapDetailsDependencies) {
    val owner = LocalContext.current as ComponentActivity
    if (place.type == DalvoBexState.PlaceType.Trail) {
        val viewModel: TrailDetailsViewModel = viewModel(
            key = "trail-${place.id}",
            factory = TrailDetailsViewModel.provideFactory(
                dependencies.trailViewModelFactory, owner, TrailDetailsViewModel.Params(parkCode, place.id)
            ),
        )
        viewModel.setRouter(dependencies.trailRouter)
        TrailDetailsScreen(viewModel)
    } else {
        val type = when (place.type) {
            DalvoBexState.PlaceType.VisitorCenter -> PlaceDetailsArgs.PlaceType.VISITOR_CENTER
            DalvoBexState.PlaceType.Campground -> PlaceDetailsArgs.PlaceType.CAMPGROUNDS
            else -> PlaceDetailsArgs.PlaceType.PLACE
        }
        val viewModel: PlaceDetailsHelper = viewModel(
            key = "place-${place.id}",
            factory = PlaceDetailsHelper.createViewModel(
                dependencies.placeViewModelFactory, owner, PlaceDetailsArgs(place.id, parkCode, null, type)
            ),
        )
        viewModel.setRouter(dependencies.placeRouter)
        PlaceDetailsBottomSheetScreen(viewModel)
    }
}
