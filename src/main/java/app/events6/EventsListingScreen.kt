/*
 * Renders an events listing screen from view-model state, drawing nothing until the state LiveData
 * has emitted a non-null value. Each state builds a Scaffold with a category top bar, a shared
 * snackbar host and a lazy list. The list starts with a sticky calendar header. Next comes one
 * error item, one loading placeholder or one row per event, chosen by the Result in state.events,
 * and a footer item always closes the list. A change of calendar date scrolls the list back to the
 * top, and the footer drives paging by calling onScrolledToEnd while footerLoading is true.
 */
package app.events6

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import calendar.EventsCalendar
import app.ui.compose.StateErrorBox as ChipItem
import app.ui.compose.DarkStatusBarTint as darkStatusBarTint
import components.CategoriesListingView
import components.LoadingIndicator
import app.design.events.EventItem
import app.eventdetails.EventsListing
import app.resources2.Result
import compose.bridge.AppSpacing

@Composable
fun EventsListingScreen(viewModel: EventsListViewModel) {
    viewModel.state.observeAsState().value?.let { state ->
        EventsListingScreenContent(state)
    }
}

@Composable
private fun EventsListingScreenContent(state: EventsListing) {
    darkStatusBarTint()
    val lazyGridState = rememberLazyListState()
    // Keyed on the calendar date, so the scroll runs on first composition and again only when the
    // date changes, not on every new state; index 0 is the sticky header.
    LaunchedEffect(state.calendar.date) {
        lazyGridState.animateScrollToItem(0)
    }
    Scaffold(
        topBar = { buildFilterBar(state) },
        snackbarHost = EventsListingSingletons.paddedContent,
        content = { buildListingContent(lazyGridState, state, it) },
    )
}

@Composable
private fun buildListingContent(
    lazyGridState: LazyListState,
    state: EventsListing,
    innerPadding: PaddingValues,
) {
    Box(
        modifier = Modifier
            .padding(innerPadding)
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background),
            state = lazyGridState,
            contentPadding = PaddingValues(
                start = AppSpacing.defaultSpacing,
                end = AppSpacing.defaultSpacing,
                bottom = AppSpacing.defaultSpacing,
            ),
            content = { buildLazyList(state) }
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.buildLazyList(state: EventsListing) {
    // The fixed key keeps the header's identity stable while the items below it switch between
    // error, loading and success.
    stickyHeader(
        key = "header",
        content = { buildStickyHeader(state) },
    )
    when (val events = state.events) {
        is Result.Error -> {
            item(
                key = "events-listing-error",
                content = { buildErrorItem(state) }
            )
        }

        is Result.Loading -> {
            item(
                key = "events-listing-placeholder",
                content = EventsListingSingletons.loadingContent,
            )
        }

        is Result.Success -> {
            // Each row's key joins the event id with its position, so keys stay unique even if two
            // events share an id; for example, id 7 at index 2 gives "events-listing-7-2".
            itemsIndexed(
                items = events.data,
                key = { index, event -> buildItemKey(index, event) },
                itemContent = { _, event ->
                    EventItem(
                        modifier = Modifier.padding(top = 16.dp),
                        event = event.model,
                    )
                }
            )
        }
    }
    // This item is added after every Result branch, so the list always ends with the footer slot,
    // even when it draws nothing.
    item(key = "news_loading") {
        buildLoadingItem(state)
    }
}

@Composable
private fun LazyItemScope.buildStickyHeader(state: EventsListing) {
    EventsCalendar(
        Modifier
            .fillParentMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .padding(top = 4.dp),
        state.calendar
    )
}

@Composable
private fun LazyItemScope.buildErrorItem(state: EventsListing) {
    // The error box takes the whole Result and the retry callback and fills the parent's size, so
    // the error covers the visible list area below the header.
    ChipItem(
        state.events,
        state.onRetry,
        Modifier.fillParentMaxSize(),
        content = EventsListingSingletons.placeholderContent,
    )
}

private fun buildItemKey(
    index: Int,
    event: EventsListing.Event,
): Any {
    return "events-listing-${event.model.id}-$index"
}

@Composable
private fun LazyItemScope.buildLoadingItem(state: EventsListing) {
    // The callback below runs from composition, so it fires each time this item is composed or
    // recomposed while footerLoading stays true.
    if (state.footerLoading) {
        // The indicator spans the parent width only when getOrNull yields a non-empty list; with
        // no loaded rows it keeps its own size.
        val modifier = Modifier.then(
            if (!state.events.getOrNull().isNullOrEmpty()) Modifier.fillParentMaxWidth() else Modifier
        )
        LoadingIndicator(modifier = modifier)
        // Composing the footer asks for the next page.
        state.onScrolledToEnd()
    }
}

@Composable
private fun buildFilterBar(state: EventsListing) {
    CategoriesListingView(
        onBackClick = state.onBackClick,
    )
}
