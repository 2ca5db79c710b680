package searchitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.park.viewmodel.ParkSearchViewModel
import app.search.screen.SearchScreenContent
import app.ui.compose.StatusBarIconsColor as applyStatusBarIconsColor
import motion.isReduceMotionEnabled
import observe.collectState

/**
 * View model used by the search items when none is passed in.
 * It has no default value and must be provided by the caller.
 */
val fallbackLocal = compositionLocalOf<ParkSearchViewModel> {
    error("Not implemented")
}

@Composable
fun SearchItem(
    modifier: Modifier = Modifier,
    viewModel: ParkSearchViewModel = fallbackLocal.current,
    parkCode: String,
    parkName: String,
    selected: Boolean,
    sheetOffset: Dp,
    onSearchClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // Keyed on Unit, so the search starts once when the item enters composition; later changes to
    // parkCode or parkName do not restart it. It runs first: the start resets the state, expanded too.
    LaunchedEffect(Unit) {
        viewModel.startSearchForPark(
            parkCode,
            parkName,
            false
        )
    }
    // Keyed on selected, so the prompt is shown on selection and hidden again on deselection.
    LaunchedEffect(selected) {
        viewModel.setMapVisible(selected)
    }
    LaunchedEffect(selected) {
        if (selected) viewModel.onScreenResumed()
    }
    // An unselected item always counts as reduced motion, whatever the system setting.
    val reduceMotion = !selected || isReduceMotionEnabled()
    applyStatusBarIconsColor(reduceMotion)
    val stateLiveData = viewModel.state
    val state = collectState(stateLiveData)
    val searchState = state.value
    if (searchState != null) {
        SearchScreenContent(
            modifier = modifier,
            state = searchState,
            topPadding = sheetOffset,
            onSearch = onSearchClick,
        )
    }
    val isExpanded = state.value?.isExpanded
    // Leave the item once the loaded state is no longer expanded
    LaunchedEffect(isExpanded) {
        // A null state (not yet loaded) is not false, so the item is not left before the first
        // state arrives.
        if (state.value?.isExpanded == false) onBackClick()
    }
}

@Composable
fun SearchMapItem(
    modifier: Modifier = Modifier,
    viewModel: ParkSearchViewModel = fallbackLocal.current,
    selected: Boolean,
    forceExpanded: Boolean,
    sheetOffset: Dp,
    onSearchClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    LaunchedEffect(selected) {
        viewModel.setMapVisible(selected)
    }
    LaunchedEffect(selected) {
        if (selected) viewModel.onScreenResumed()
    }
    applyStatusBarIconsColor(false)
    val stateLiveData = viewModel.state
    val state = collectState(stateLiveData)

    // With no state yet nothing is drawn, but the effects above are already launched.
    val searchState = state.value ?: return

    SearchScreenContent(
        modifier = modifier,
        state = searchState,
        isSearchExpanded = forceExpanded,
        topPadding = sheetOffset,
        onSearch = onSearchClick,
        onBackClick = onBackClick,
        showFilters = true
    )
}
