/*
 * Renders the park home from one ParkState snapshot and keeps a single piece of its own state:
 * whether the in-park search is open. While the search is open, it replaces the whole screen.
 * Otherwise a Scaffold holds the optional top bar and snackbar, and a LazyColumn lists the
 * sections in a fixed order, most appearing only when their part of the state has a value. The
 * nearby prompt and the two download dialogs sit over the list. Every user action goes back
 * through callbacks held in the state, and EventsOfTheDay draws the events heading.
 */
package parkscreen

import alerts2.AlertsModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.modal.NearbyPromptModal
import app.design.events.EventItem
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
import app.resources2.Result
import app.text.resolveText
import app.ui.items.ListItem
import app.ui.items.ParkState
import app.ui.saved2.SavedEventsContainer
import app.weather.compose.WeatherList
import app.weather.compose.WeatherPlaceholderKt
import compose.bridge.AppColors
import gov.fendabex.mobileapp.R
import park.alert.AlertBar
import park.nearby.NearbySection
import searchitem.SearchItem

/**
 * The park home screen, drawn by NewParkHomeActivity from the park view model's [state]:
 * the top bar, the park header, the alerts bar (its alerts when opened), the in-park search (run by
 * [viewModel]), the tiles, the weather (the first commit's WeatherList), about the park, directions,
 * hours, fees, the events of the calendar's day, nearby visits, saved events, the footer, the download dialogs and the favourite
 * snackbar. A safety notification the screen was opened for is shown above the alerts.
 */
@Composable
fun parkHomeScreen(
    viewModel: ParkSearchViewModel,
    state: ParkState,
    parkCode: String?,
    safetyNotification: AlertsModel.Alert?,
) {
    // An explicit parkCode argument wins; passing null falls back to the code carried in the
    // state.
    val code = parkCode ?: state.parkCode
    // When the header result holds no value, header is null. The header item is then skipped, the
    // top bar shows the park as not a favourite, and a favourite tap does nothing.
    val header = state.header.getOrNull()
    // Held with remember, not rememberSaveable, so the search closes again after a configuration
    // change. The park-name row sets it to true and the search's back action sets it to false.
    var isSearchOpen by remember { mutableStateOf(false) }
    // While the search is open, the early return below keeps everything else out of composition:
    // the Scaffold, the snackbar, the modal and both dialogs.
    if (isSearchOpen) {
        // The search takes the screen's height, as the park map's search takes its map's.
        BoxWithConstraints(Modifier.fillMaxSize()) {
            // The search always opens as selected, with a no-op search click and the park name
            // falling back to an empty string.
            SearchItem(
                viewModel = viewModel,
                parkCode = code,
                parkName = state.parkName ?: "",
                selected = true,
                sheetOffset = maxHeight,
                onSearchClick = {},
                onBackClick = { isSearchOpen = false },
            )
        }
        // Leaving composition drops the list's default scroll state, so closing the search shows
        // the list from its top again.
        return
    }
    // Content padding from the Scaffold is applied to the list, so the top bar and snackbar do not
    // cover its first or last items.
    Scaffold(
        topBar = {
            if (state.isToolbarVisible) {
                // Composed only while isToolbarVisible; the download button here and the download
                // dialog's dismiss share the same onDownloadClick.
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
        snackbarHost = {
            state.snackbar?.let { snackbar ->
                LaunchedEffect(snackbar) { snackbar.onView() }
                // The Snackbar is drawn directly rather than through a SnackbarHostState. It has
                // no timeout and stays until state.snackbar becomes null. The LaunchedEffect above
                // runs onView once per distinct snackbar value, not on every recomposition.
                Snackbar(
                    modifier = Modifier.padding(16.dp),
                    action = { TextButton(onClick = snackbar.action) { Text(stringResource(R.string.view)) } },
                    dismissAction = { TextButton(onClick = snackbar.dismiss) { Text(stringResource(R.string.close)) } },
                ) { Text(resolveText(snackbar.message)) }
            }
        },
    ) { padding ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The header item needs both a loaded header and isTitleVisible; either one missing
            // removes it.
            if (header != null && state.isTitleVisible) {
                item {
                    // The header's texts lie on the dark header (the first commit's header draws them, the
                    // description in white, over the park's picture).
                    Column(modifier = Modifier.fillMaxWidth().background(AppColors.HeaderBackground).padding(16.dp)) {
                        // Each header field is drawn only when non-null, so a header with only a
                        // name shows a single line.
                        header.name?.let { Text(it, color = AppColors.color09, style = MaterialTheme.typography.headlineMedium) }
                        header.designation?.let { Text(it, color = AppColors.color09, style = MaterialTheme.typography.bodyMedium) }
                        header.description?.let {
                            // Tapping the description calls the header's onDescriptionClick; the
                            // name and designation are not clickable.
                            HeaderDescription(it, Modifier.clickable(onClick = header.onDescriptionClick))
                        }
                    }
                }
            }
            // The safety notification sits after the header and before the alerts bar, showing
            // only its title and description when present.
            if (safetyNotification != null) {
                item {
                    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                        safetyNotification.title?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
                        safetyNotification.description?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
                    }
                }
            }
            // The alerts section is skipped both when the state has no alerts and when its result
            // holds no value.
            state.alerts?.getOrNull()?.let { alert ->
                item { AlertBar(alert) }
                // When expanded, each alert entry becomes a separate lazy item, and tapping one
                // calls onMoreClick with that entry.
                if (alert.isExpanded) {
                    alert.alerts.alerts.forEach { entry ->
                        item {
                            Column(Modifier.fillMaxWidth().clickable { alert.alerts.onMoreClick(entry) }.padding(16.dp, 8.dp)) {
                                entry.title?.let { Text(it, style = MaterialTheme.typography.titleSmall) }
                                entry.description?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
                            }
                        }
                    }
                }
            }
            // This row is the entry to the in-park search. It is always present, showing an empty
            // string when the park name is missing.
            item {
                Text(
                    state.parkName ?: "",
                    modifier = Modifier.fillMaxWidth().clickable { isSearchOpen = true }.padding(16.dp),
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
            // Padding is applied after the fixed height, so each tile occupies 160 dp in total.
            // Its content gets 152 dp of height (160 minus 4 dp above and below) and the width
            // minus 16 dp on each side.
            state.tiles.forEach { tile ->
                item {
                    // The tiles fill what their caller sizes: a full-width row of fixed height.
                    val size = Modifier.fillMaxWidth().height(160.dp).padding(horizontal = 16.dp, vertical = 4.dp)
                    // Tile kinds other than these four still take a list slot but draw nothing.
                    // The roads tile is the only one not given the park code.
                    when (tile) {
                        is ListItem.FullItem -> FullTileItem(tile, size, parkCode = code)
                        is ListItem.ShortItem -> ShortTileItem(tile, size, parkCode = code)
                        is ListItem.RoadsItem -> RoadsTileItem(tile, size)
                        is ListItem.GeyserItem -> GeyserPredictionsTileItem(tile, size, parkCode = code)
                        else -> Unit
                    }
                }
            }
            // The weather shows a placeholder while loading and the list once loaded; any other
            // result leaves no item at all.
            when (val weather = state.weather) {
                is Result.Loading -> item { WeatherPlaceholderKt.WeatherPlaceholder(Modifier, currentComposer, 0, 0) }
                is Result.Success -> item { WeatherList(Modifier.padding(top = 16.dp), weather.data, currentComposer, 0, 0) }
                else -> Unit
            }
            // The description is clamped to three lines unless isExpanded. The whole block,
            // heading included, calls about.onClick when tapped.
            state.aboutPark?.getOrNull()?.let { about ->
                item {
                    Column(Modifier.fillMaxWidth().clickable(onClick = about.onClick).padding(16.dp)) {
                        Text(stringResource(R.string.about_the_park), style = MaterialTheme.typography.titleMedium)
                        about.description?.let { Text(it, maxLines = if (about.isExpanded) Int.MAX_VALUE else 3) }
                    }
                }
            }
            // Directions and operating hours each appear as one tappable item when their results
            // hold values.
            state.directions?.getOrNull()?.let { directions ->
                item { Address(directions.directions.address, Modifier.clickable(onClick = directions.onClick)) }
            }
            state.operatingHours?.getOrNull()?.let { hours ->
                item { OperatingHour(hours.operatingHours.hours, Modifier.clickable(onClick = hours.onClick)) }
            }
            // Unlike the sections above, fees is not nullable itself, only its result. A tap sends
            // the OpenDetails action rather than a plain callback.
            state.fees.getOrNull()?.let { fees ->
                item {
                    Text(
                        stringResource(R.string.entrance_fees_and_passes),
                        modifier = Modifier.fillMaxWidth()
                            .clickable { fees.onAction(ParkState.FeesSection.Action.OpenDetails) }.padding(16.dp),
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
            }
            // The events heading is always composed, even when no events loaded, so the day picker
            // stays reachable.
            item { EventsOfTheDay(state.events) }
            // Each loaded event is a separate list item, padded 16 dp at the sides and 4 dp above
            // and below.
            state.events.events.getOrNull()?.forEach { event ->
                item { EventItem(Modifier.padding(horizontal = 16.dp, vertical = 4.dp), event) }
            }
            state.nearbyVisits?.let { nearby -> item { NearbySection(nearby = nearby) } }
            // Saved events receive the whole events state and are always composed; the footer
            // follows only when the state has one.
            item { SavedEventsContainer(events = state.events) }
            state.footer?.let { footer -> item { Footer(footer) } }
        }
        // The nearby prompt modal is drawn over the list only while the nearby state carries a
        // prompt.
        state.nearbyVisits?.takeIf { it.prompt != null }?.let { NearbyPromptModal(it) }
        if (state.isDownloadDialogVisible) {
            // Both the dismiss button and a back press or outside tap call onDownloadClick. The
            // size is formatted with one decimal in the default locale: 12.345 becomes "12.3 MB",
            // or "12,3 MB" where a comma is the decimal separator. A null size shows as 0.0 MB.
            AlertDialog(
                onDismissRequest = state.onDownloadClick,
                confirmButton = { TextButton(onClick = state.onDownloadConfirmClick) { Text(stringResource(R.string.download_confirmation_button)) } },
                dismissButton = { TextButton(onClick = state.onDownloadClick) { Text(stringResource(R.string.cancel)) } },
                title = { Text(stringResource(R.string.download_confirmation_title)) },
                text = { Text(stringResource(R.string.download_confirmation_size, "%.1f MB".format(state.downloadSize ?: 0.0))) },
            )
        }
        // Only the remove button reports true; the cancel button, a back press and an outside tap
        // all report false. This dialog has no title.
        if (state.isRemoveDialogVisible) {
            AlertDialog(
                onDismissRequest = { state.onRemoveDownloadResult(false) },
                confirmButton = { TextButton(onClick = { state.onRemoveDownloadResult(true) }) { Text(stringResource(R.string.remove)) } },
                dismissButton = { TextButton(onClick = { state.onRemoveDownloadResult(false) }) { Text(stringResource(R.string.cancel)) } },
                text = { Text(stringResource(R.string.settings_downloaded_delete_message)) },
            )
        }
    }
}

/** The events heading: the calendar's day between its previous and next buttons, and the search when there is one. */
@Composable
private fun EventsOfTheDay(events: ParkState.ParkEventsState) {
    val calendar = events.calendar
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.upcoming_events), style = MaterialTheme.typography.titleMedium)
        Row {
            // The previous and next buttons follow their own enabled flags. The middle button
            // shows the formatted date and opens the date dialog.
            TextButton(onClick = calendar.startPickerBtn.onClick, enabled = calendar.startPickerBtn.enabled) { Text("<") }
            TextButton(onClick = calendar.onDialogClick) { Text(calendar.formattedDate) }
            TextButton(onClick = calendar.endPickerBtn.onClick, enabled = calendar.endPickerBtn.enabled) { Text(">") }
        }
        // The text field only shows what the state holds: a null query reads as empty, and typed
        // text appears only after onQueryChange updates the state.
        events.search?.let { search ->
            OutlinedTextField(search.query.orEmpty(), search.onQueryChange, Modifier.fillMaxWidth())
        }
    }
}
