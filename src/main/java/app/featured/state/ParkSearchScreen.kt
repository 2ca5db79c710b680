package app.featured.state

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import gov.fendabex.mobileapp.R
import app.search.component.SearchHeader
import app.search2.SearchParkState
import app.ui.compose.StatusBarIconsColor as UpdateSystemBars
import theme.Dimens
import gov.fendabex.mobileapp.search.global.presentation.view.SearchParkViewModel
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay

@Composable
fun parkSearchScreen(
    viewModel: SearchParkViewModel,
) {
    // A null search state renders nothing until the view model emits a value.
    val mbsearchresults = viewModel.state.observeAsState().value

    if (mbsearchresults != null) {

        parkSearchScreenContent(
            searchstate = mbsearchresults
        )
    }


}


// The screen reads the search state under these names: the explore page is the search view, the
// query is the search field, and a focused field is search mode.
private val SearchParkState.searchView get() = explore
private val SearchParkState.searchField get() = query
private val SearchParkState.Query.query get() = value
private val SearchParkState.Query.isExtended get() = userInput
private val SearchParkState.showControls get() = mapFullScreen
private val SearchParkState.currentPage get() = currentScreen
private val SearchParkState.onBackClick get() = onBackClicked
private val SearchParkState.onQueryChange get() = onQueryChanged
private val SearchParkState.onSearchExtended get() = onSearched
private val SearchParkState.onSearchFocused get() = onView
private fun SearchParkState.isSearchMode() = hasFocusOnField

// Single search screen that handles both search phases for parks:
// 1. Search View - shows search field and typing suggestions
// 2. Results View - shows search field and results
@Composable
private fun parkSearchScreenContent(
    searchstate: SearchParkState,
) {


    // Two pages: 0 shows results and 1 shows the search view. Only currentPage drives which one is
    // shown.
    val pagerState = rememberPagerState(
        initialPage = 1, // Start on the search view page
        initialPageOffsetFraction = 0f,
        pageCount = { 2 }
    )

    val coroutineScope = rememberCoroutineScope()

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }

    // Outside search mode, drop focus and hide the keyboard after the next frame
    LaunchedEffect(searchstate.searchView.results) {
        // Keyed on suggestions, so this re-runs each time they change. In search mode the current
        // focus and keyboard are left as they are.
        if (searchstate.isSearchMode()) {
            return@LaunchedEffect
        }
        awaitFrame()
        focusManager.clearFocus()
        keyboardController?.hide()
    }

    // Runs when search mode changes, so entering search mode triggers focus, the keyboard and
    // onSearchFocused once.
    LaunchedEffect(searchstate.isSearchMode()) {
        handleBackPress(searchstate, focusRequester, keyboardController)
    }

    UpdateSystemBars(isSystemInDarkTheme())

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .background(MaterialTheme.colorScheme.surface)
    ) {
        // The header is hidden while showControls is true.
        AnimatedVisibility(visible = !searchstate.showControls) {
            searchstate.run {
                // Extra bottom padding on the search view page when there are no recent searches
                val bottomPadding =
                    if (currentPage == 1 && searchView.recentSearches.getOrNull().isNullOrEmpty()) {
                        Modifier.padding(bottom = Dimens.Standard)
                    } else {
                        Modifier
                    }
                SearchHeader(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.surface)
                        .padding(top = Dimens.Standard)
                        .then(bottomPadding),
                    searchField.query,
                    placeholder = stringResource(R.string.search_hint),
                    isReadOnly = false,
                    onSearch = onSearched,
                    onBack = onBackClick,
                    onTextChange = onQueryChange,
                    onQueryChange = onQueryChange,
                    context = focusManager,
                    fieldState = focusRequester,
                )
            }
        }

        // Pages are switched from the state, not by swiping
        VerticalPager(
            state = pagerState,
            beyondViewportPageCount = 2,
            userScrollEnabled = false,
        ) { page ->

            searchstate.run {
                // beyondViewportPageCount of 2 keeps both pages composed, so switching pages keeps
                // each page's composed state.
                when (page) {
                    0 ->

                        parkSearchResultsScreen(
                            results, searchField.query
                        )

                    1 -> {
                        // Search view page
                        ParkSearchExploreScreen(searchView)
                    }

                }
            }
        }
    }

    // System back goes to the same handler as the header's back button.
    BackHandler(onBack = searchstate.onBackClick)

    LaunchedEffect(searchstate.currentPage) {
        coroutineScope.launch {
            // Jumps without animation. It runs in the composition's scope, so a later currentPage
            // change does not cancel a scroll that is already running.
            pagerState.scrollToPage(searchstate.currentPage)
        }
    }

    // Extends the search half a second after the field asks for it
    LaunchedEffect(searchstate.searchField) {
        // A new searchField before the 500 ms delay ends restarts this effect and drops the
        // pending onSearchExtended call.
        if (searchstate.searchField.isExtended) {
            delay(500)
            searchstate.onSearchExtended()
        }
    }

}

/**
 * Does nothing outside search mode. In search mode it focuses the field, shows the keyboard, then
 * reports focus.
 */
private fun handleBackPress(
    searchstate: SearchParkState,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?
) {
    with(searchstate) {
        if (isSearchMode()) {
            focusRequester.requestFocus()
            keyboardController?.show()
            onSearchFocused()
        }
    }
}
