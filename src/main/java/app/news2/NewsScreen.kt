/*
 * Renders the news feed screen in Compose. NewsScreen gets a NewsViewModel from the given factory
 * and store owner. It attaches a NewsLauncher, bound to the hosting FragmentActivity, to the view
 * model as its router, and observes the view model's state. NewsScreenContent draws a LazyColumn
 * containing a filter row, placeholders, news items and a trailing loading item. Over the list it
 * lays empty or error containers and a snackbar host. Three effects share one LazyListState: jump
 * to the top on home requests, animate to the top when the selected filter changes, and report
 * reaching the end while not loading.
 */
package app.news2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import utils.findActivity
import app.error.AppNavigationState
import app.error.ScreenListener
import app.learn.news.NewsFilterRow
import app.learn.news.NewsItem
import app.learn.news.NewsItemPlaceholder
import app.learn.news.NewsLoading
import app.news.NewsState
import app.news.NewsState.FilterList.Filter.FilterType
import app.navigation8.NewsLauncher
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import app.toast.AppSnackbarHost as appSnackbarHost
import app.toast.ErrorConnectionContainer as errorConnectionContainer
import gov.fendabex.mobileapp.R
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

@Composable
fun NewsScreen(
    viewModelFactory: ViewModelProvider.Factory,
    viewModelStoreOwner: ViewModelStoreOwner,
) {
    val viewModel = viewModel<NewsViewModel>(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = viewModelFactory,
    )

    val context = LocalContext.current
    val activity = context.findActivity()
    // Keyed on the activity's hash, so the launcher is built and attached once per activity
    // instance; a host that is not a FragmentActivity gets no router.
    LaunchedEffect(activity.hashCode()) {
        val commonActivity = activity as? FragmentActivity ?: return@LaunchedEffect
        val launcher = NewsLauncher(commonActivity)
        commonActivity.lifecycle.addObserver(launcher)
        viewModel.attachRouter(launcher)
    }

    // observeAsState without an initial value yields null until the LiveData holds a state, and
    // nothing is drawn until then.
    val state = viewModel.state.observeAsState().value
    state?.let { NewsScreenContent(state) }
}

@Composable
fun NewsScreenContent(state: NewsState) {
    val listState = rememberLazyListState()
    val selectedFilterType = state.filters.findSelected()?.type
    val isLoading = state.isLoading

    // The Unit key keeps this collector alive for the whole composition; each home request jumps
    // to the top without animation.
    LaunchedEffect(Unit) {
        AppNavigationState
            .homeRequestsFlow
            .collect {
                listState.scrollToItem(0)
            }
    }
    // Also runs on first composition, where animating to index 0 of a list already at the top does
    // nothing visible.
    LaunchedEffect(selectedFilterType) {
        if (selectedFilterType != null) {
            listState.animateScrollToItem(0)
        }
    }
    // Restarting on these keys resets distinctUntilChanged, so a list end reached again after a
    // page loads reports again. For example, 20 items loaded with the end visible calls
    // onScrolledToEnd once. Then isLoading turns true, and the restart emits false. When the size
    // becomes 40, the next restart emits true again if the end is still visible.
    LaunchedEffect(listState, isLoading, state.news.size, selectedFilterType) {
        snapshotFlow {
            !isLoading && listState.isAtListEnd()
        }
            .distinctUntilChanged()
            .filter { it }
            .collect {
                state.onScrolledToEnd()
            }
    }
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        LazyColumn(
            Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(
                start = AppSpacing.defaultSpacing,
                top = AppSpacing.defaultSpacing,
                end = AppSpacing.defaultSpacing,
                bottom = 96.dp,
            ),
        ) {
            // The Box scope is passed down so emptyView can centre its text in the Box rather than
            // in the list item.
            populateList(state, selectedFilterType, this@Box)
        }

        // The generic empty message is skipped for SAVED_PARKS, which emptyView handles inside the
        // list, and when an error exists, which the block below shows.
        if (!isLoading && state.news.isEmpty() && selectedFilterType != FilterType.SAVED_PARKS && state.error == null) {
            errorConnectionContainer(
                Modifier
                    .fillMaxSize()
                    .padding(top = 56.dp),
                message = stringResource(R.string.news_empty),
                onRetry = state.onReload,
            )
        }

        state.error?.let {
            // An error is shown as a full container only while there are no items to display.
            if (!isLoading && state.news.isEmpty()) {
                errorConnectionContainer(
                    Modifier
                        .fillMaxSize()
                        .padding(top = 56.dp),
                    message = it,
                    onRetry = state.onReload,
                )
            }
        }
        appSnackbarHost(
            modifier = Modifier
                .padding(
                    top = 0.dp,
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 96.dp,
                )
                .fillMaxWidth()
                .align(alignment = Alignment.BottomCenter),
            filter = { it is ScreenListener.Screen.LearnScreen.LearnNews },
            isConnected = state.news.isEmpty(),
            matchingOnly = state.news.isEmpty(),
        )
    }
}

private val LazyListState.isLastItemVisible: Boolean
    get() {
        // No visible items, as before the first layout, counts as not at the end.
        val lastItem = layoutInfo.visibleItemsInfo.lastOrNull() ?: return false
        // totalItemsCount includes the filter, empty_view and news_loading items. With a filter
        // and 20 news items there are 23 entries, so the end is when index 22 is visible.
        return lastItem.index >= layoutInfo.totalItemsCount - 1
    }

private fun LazyListState.isAtListEnd() =
    isLastItemVisible

/**
 * Index-based keys stay distinct from the fixed string keys and the "news-" keys.
 */
private fun placeholderKey(placeholderIndex: Int): Any {
    return "placeholder_$placeholderIndex"
}

private fun LazyListScope.populateList(
    state: NewsState,
    selectedFilterType: FilterType?,
    boxScope: BoxScope
) {
    val isLoading = state.isLoading
    val news = state.news

    if (state.filters.findSelected() != null) {
        item(key = "news_filter") { filterItem(state) }
    }

    // Ten placeholders appear only on a load with no items yet; paging loads use loadingItem
    // instead.
    if (news.isEmpty() && isLoading) {
        items(10, key = ::placeholderKey) { NewsItemPlaceholder() }
    }

    // Always emitted, even when it draws nothing, so it still counts toward totalItemsCount.
    item(key = "empty_view") { emptyView(state, selectedFilterType, boxScope) }

    items(news.size, key = { "news-${news[it].id}" }) { newsItem(state, it) }

    item(key = "news_loading") { loadingItem(state) }

}

@Composable
private fun LazyItemScope.newsItem(state: NewsState, pos: Int) {
    NewsItem(state.news[pos])
    Spacer(Modifier.height(8.dp))
}

@Composable
private fun LazyItemScope.loadingItem(state: NewsState) {
    // Empty unless a further page is loading behind existing items.
    if (state.isLoading && state.news.isNotEmpty()) {
        NewsLoading(Modifier.fillMaxWidth().height(200.dp))
    }
}

@Composable
private fun LazyItemScope.filterItem(state: NewsState) {
    NewsFilterRow(
        modifier = Modifier.fillMaxWidth(),
        filterList = state.filters,
    )

}

@Composable
private fun LazyItemScope.emptyView(
    state: NewsState,
    selectedFilterType: FilterType?,
    boxScope: BoxScope
) {
    val isLoading = state.isLoading
    val news = state.news
    // Shown only for an empty, settled SAVED_PARKS list, the case the generic empty container
    // above excludes.
    if (!isLoading && news.isEmpty() && selectedFilterType == FilterType.SAVED_PARKS) {
        boxScope.apply {
            Text(
                text = stringResource(R.string.news_no_saved_parks_news),
                modifier = Modifier
                    .fillMaxSize()
                    .padding(AppSpacing.defaultSpacing)
                    .align(Alignment.Center),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = AppTextStyles.labelSmall,
            )
        }
    }
}
