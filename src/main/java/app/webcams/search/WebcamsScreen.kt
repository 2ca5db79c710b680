/*
 * Drives the webcams page from WebcamsViewModel's LiveData. The header's search and text events,
 * and the filter, paging, retry and park callbacks, all go back to the view model, whose screen
 * mode chooses between park results and the webcam list. While the hosting FragmentActivity is in
 * composition, a lifecycle-bound WebcamUrlOpener is attached to the view model. The private
 * helpers below render each Result state.
 */
package app.webcams.search

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.format.TextFormatter
import app.resources2.Result
import app.webcams.CamsList
import app.webcams2.WebcamUrlOpener
import app.webcams2.WebcamsViewModel
import compose.bridge.AppTextStyles
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.PlaceRelatedParks
import webcam.ScreenMode
import webcam.WebcamFilter
import webcam.filter.WebcamFilterRow
import webcams.search.header.WebcamSearchHeader

/**
 * The Learn tab's webcams page: a search header, the filter chips and the paged webcam list; while
 * the park search is open it lists the matching parks instead, and reports itself as covering the
 * page through [onVisibilityChange] so the tab header can collapse.
 */
@Composable
fun WebcamsScreen(
    factory: ViewModelProvider.Factory,
    viewModelStoreOwner: ViewModelStoreOwner,
    onVisibilityChange: (Boolean) -> Unit = {},
) {
    // The view model is fetched from the given store owner with the given factory, so callers
    // passing the same owner get the same WebcamsViewModel instance.
    val viewModel = viewModel<WebcamsViewModel>(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = factory,
    )
    // These initial values apply until each LiveData first emits: Loading states show a spinner,
    // the query is empty, the mode is List and there is no footer spinner.
    val webcams by viewModel.webCams.observeAsState(Result.Loading())
    val parks by viewModel.parks.observeAsState(Result.Loading())
    val query by viewModel.query.observeAsState("")
    val screen by viewModel.screen.observeAsState(ScreenMode.List)
    val filters by viewModel.filters.observeAsState(Result.Loading())
    val footerLoading by viewModel.footerLoading.observeAsState(false)

    // Webcam taps open the camera's page through a router tied to the hosting activity.
    val activity = LocalActivity.current as? FragmentActivity
    // Keyed on the activity, so the router is rebuilt if the activity changes. Without a
    // FragmentActivity, no router is attached from here.
    DisposableEffect(activity) {
        val host = activity ?: return@DisposableEffect onDispose {}
        val router = WebcamUrlOpener(host)
        // The router is registered as a lifecycle observer of the activity, and onDispose
        // unregisters it when the screen leaves composition or the activity changes.
        host.lifecycle.addObserver(router)
        viewModel.attachRouter(router)
        onDispose { host.lifecycle.removeObserver(router) }
    }

    // Runs on first composition and on every mode change, and reports true only while Search is
    // shown.
    LaunchedEffect(screen) {
        onVisibilityChange(screen == ScreenMode.Search)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // The clear button stays visible while search is open, even with an empty query, and while
        // a query remains after search closes. Typing while the list is shown opens search first,
        // so the first keystroke already switches to park results.
        WebcamSearchHeader(
            text = query,
            showClear = screen == ScreenMode.Search || query.isNotEmpty(),
            onSearch = viewModel::onSearchOpened,
            onClear = viewModel::clearQuery,
            onTextChange = { text ->
                if (screen != ScreenMode.Search) viewModel.onSearchOpened()
                viewModel.onQueryChanged(text)
            },
        )
        // Every mode other than Search shows the webcam list.
        when (screen) {
            ScreenMode.Search -> ParkResults(parks, onParkClick = viewModel::selectPark)
            else -> WebcamsList(
                webcams = webcams,
                filters = filters,
                footerLoading = footerLoading,
                onFilterClick = viewModel::selectFilter,
                onLoadMore = viewModel::reloadIfIdle,
                onReload = viewModel::refresh,
            )
        }
    }
}

/**
 * Renders the filter row above the paged webcam list; the list states match WebcamListContent's,
 * with paging added.
 */
@Composable
private fun WebcamsList(
    webcams: Result<List<webcam.Webcam>>,
    filters: Result<List<WebcamFilter>>,
    footerLoading: Boolean,
    onFilterClick: (WebcamFilter) -> Unit,
    onLoadMore: () -> Unit,
    onReload: () -> Unit,
) {
    // Remembered without saving, so the scroll position is lost whenever Search replaces this list
    // and it leaves composition.
    val listState = rememberLazyListState()
    Column(modifier = Modifier.fillMaxSize()) {
        // The filter row appears only when getOrNull returns a list; otherwise the webcam states
        // start at the top.
        filters.getOrNull()?.let { list ->
            WebcamFilterRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                filterList = list,
                onFilterClick = onFilterClick,
            )
        }
        // CamsList gets footerLoading for its bottom spinner and onLoadMore, which WebcamsScreen
        // wires to reloadIfIdle.
        when (val state = webcams) {
            is Result.Loading -> Loading()
            is Result.Error -> ErrorMessage(onReload)
            is Result.Success -> CamsList(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                list = state.data,
                isLoadingMore = footerLoading,
                onLoadMore = onLoadMore,
            )
        }
    }
}

/**
 * Shows the parks matching the search; an error gives an empty box, and an empty success shows the
 * no_results text.
 */
@Composable
private fun ParkResults(
    parks: Result<List<PlaceRelatedParks>>,
    onParkClick: (PlaceRelatedParks) -> Unit,
) {
    when (parks) {
        is Result.Loading -> Loading()
        is Result.Error -> Box(Modifier.fillMaxSize())
        is Result.Success -> {
            if (parks.data.isEmpty()) {
                Text(
                    text = stringResource(R.string.no_results),
                    modifier = Modifier.padding(16.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = AppTextStyles.bodyLarge,
                )
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Items are identified by position only, so a changed result list reuses rows
                    // by index.
                    items(parks.data.size) { index ->
                        val park = parks.data[index]
                        // HTML is stripped from the full name, and clickable comes before padding,
                        // so the padded area is also tappable.
                        Text(
                            text = TextFormatter.stripHtml(park.fullName),
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onParkClick(park) }
                                .padding(horizontal = 16.dp, vertical = 14.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = AppTextStyles.bodyLarge,
                        )
                        HorizontalDivider(color = MaterialTheme.colorScheme.outline)
                    }
                }
            }
        }
    }
}

/**
 * A primary-coloured spinner centered in all available space.
 */
@Composable
private fun Loading() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
    }
}

/**
 * Same layout and strings as the error branch of WebcamListContent, but it always fills the
 * maximum size and takes no modifier from the caller.
 */
@Composable
private fun ErrorMessage(onReload: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.webcams_error),
            color = MaterialTheme.colorScheme.onSurface,
            style = AppTextStyles.bodyLarge,
        )
        TextButton(onClick = onReload) {
            Text(text = stringResource(R.string.webcams_retry), color = MaterialTheme.colorScheme.primary)
        }
    }
}
