package app.search.screen

import alerts2.AlertsModalContent
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.LocationSnackbar
import app.compose.NpsModalBottomSheet
import app.compose.NpsSnackbar
import app.contact.ContactModalContent
import app.directions.DirectionsModalContent
import app.location.LocationUtils
import app.park.viewmodel.ParkSearchViewModel
import app.search.component.ClearSearchButton
import app.search.component.SearchBasicTextField
import app.search.component.SearchIcon
import app.search.results.SearchResultsList
import app.search.state.SearchState
import compose.bridge.AppSpacing
import app.theme3.BottomSheetShape
import app.ui.chips.FilterChipModel
import app.weather2.WeatherModalContent
import com.google.accompanist.insets.ProvideWindowInsets
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.operatinghours.OperatingHoursModalContent

@Composable
public fun SearchScreen(viewModel: ParkSearchViewModel) {
    // Observe the state from the ViewModel
    val state by viewModel.state.observeAsState()

    // Nothing is drawn until the LiveData has emitted a first value, because observeAsState starts
    // as null here.
    state?.let { state ->
        SearchScreenContent(
            state = state
        )
    }
}

/**
 * Search bar with the animated results / suggestions pages, the snackbar host
 * and the in-park info bottom sheets.
 */
@Composable
public fun SearchScreenContent(
    modifier: Modifier = Modifier,
    state: SearchState,
    isSearchExpanded: Boolean = state.isExpanded,
    topPadding: Dp? = null,
    onSearch: () -> Unit = {  },
    onBackClick: () -> Unit = {  },
    showFilters: Boolean = false
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current
    val snackbarScope = rememberCoroutineScope()
    val searchBarScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }

    // The previous page decides the slide direction of the page transition
    var previousPageIndex by remember { mutableIntStateOf(state.pageIndex) }
    val isForward = state.pageIndex > previousPageIndex
    // SideEffect only runs after the composition is applied, so isForward compares the new page
    // with the last applied page. An equal index counts as backward.
    SideEffect { previousPageIndex = state.pageIndex }

    val enterTransition = remember(isForward) {
        if (isForward) {
            // slideInHorizontally passes the full width, so the identity offset makes the forward
            // page start one width to the right. For example, with a width of 1080 px it starts at
            // 1080 and slides to 0.
            slideInHorizontally(initialOffsetX = ::identityStartOffset) + fadeIn()
        } else {
            // A negated width makes the backward page enter from the left, so it starts at -1080
            // for a width of 1080.
            slideInHorizontally(initialOffsetX = ::negateStartOffset) + fadeIn()
        }
    }
    val exitTransition = remember(isForward) {
        if (isForward) {
            // Going forward, the outgoing page leaves to the left, mirroring the way the new page
            // enters from the right.
            slideOutHorizontally(targetOffsetX = ::negateEndOffset) + fadeOut()
        } else {
            slideOutHorizontally(targetOffsetX = ::identityEndOffset) + fadeOut()
        }
    }

    // This value is only read through heightIn when topPadding is non-null. Otherwise
    // fillMaxHeight is used, and the 0.dp fallback is never applied.
    val contentMaxHeight by animateDpAsState(
        targetValue = if (state.isExpanded) {
            topPadding ?: 0.dp
        } else {
            64.dp
        },
        animationSpec = tween(150, 0, LinearEasing)
    )
    val searchBarBottomPadding by animateDpAsState(
        targetValue = if (state.isExpanded) 16.dp else 0.dp,
        animationSpec = tween(150, 0, LinearEasing)
    )

    // The predicate ignores the chip except for the label check. As a result, this stays null
    // unless filters are shown, the search is collapsed and the query is non-blank. The query must
    // then equal a chip's localized label exactly, and the first such chip wins.
    val selectedFilter: FilterChipModel? = state.filters.firstOrNull {
        showFilters &&
            !state.isExpanded &&
            state.query.isNotBlank() &&
            context.getString(it.labelRes) == state.query
    }

    val targetBackgroundColor = if (state.isExpanded) {
        MaterialTheme.colorScheme.background
    } else {
        Color.Transparent
    }
    // A zero-length tween makes the background switch instantly, while the field colour below
    // fades over 150 ms.
    val backgroundColor by animateColorAsState(
        targetValue = targetBackgroundColor,
        animationSpec = tween(0, 0, LinearEasing)
    )

    // The net result is surface in every case except a collapsed search with filters shown, which
    // uses background.
    val targetSearchFieldColor = when {
        !showFilters -> MaterialTheme.colorScheme.surface
        state.isExpanded && showFilters -> MaterialTheme.colorScheme.surface
        !state.isExpanded && showFilters -> MaterialTheme.colorScheme.background
        else -> MaterialTheme.colorScheme.surface
    }
    val searchFieldColor by animateColorAsState(
        targetValue = targetSearchFieldColor,
        animationSpec = tween(150, 0, LinearEasing)
    )

    // A null or blank park name falls back to the plain placeholder.
    val title = state.parkName?.takeIf { it.isNotBlank() }?.let { "Search $it" } ?: "Search"

    // Scaffold insets are only applied to an expanded search without filters. Every other case
    // gets zero insets.
    val contentWindowInsets = when {
        showFilters -> WindowInsets(0.dp)
        state.isExpanded -> ScaffoldDefaults.contentWindowInsets
        else -> WindowInsets(0.dp)
    }

    Scaffold(
        modifier = modifier
            .fillMaxWidth()
            .then(
                if (topPadding != null) {
                    Modifier.heightIn(max = contentMaxHeight)
                } else {
                    Modifier.fillMaxHeight()
                }
            ),
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier
                    .padding(
                        start = AppSpacing.DefaultContentPadding,
                        end = AppSpacing.DefaultContentPadding,
                        bottom = AppSpacing.DefaultContentPadding
                    )
                    .fillMaxWidth()
            ) { data ->
                if (state.isExpanded) {
                    // While collapsed, a snackbar taken from the host draws nothing.
                    NpsSnackbar(snackbarData = data)
                }
            }
        },
        containerColor = backgroundColor,
        contentWindowInsets = contentWindowInsets
    ) { padding ->
        ProvideWindowInsets(windowInsetsAnimationsEnabled = true) {
            Column(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxWidth()
            ) {
                SearchBasicTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppSpacing.DefaultContentPadding, bottom = searchBarBottomPadding),
                    value = state.query,
                    placeholder = title,
                    isExpanded = isSearchExpanded,
                    readOnly = false,
                    onClick = {
                        if (!state.isExpanded) {
                            // Only a collapsed field reacts to taps. onSearch runs before the
                            // focus request and the keyboard.
                            onSearch()
                            focusRequester.requestFocus()
                            keyboard?.show()
                        }
                    },
                    onValueChange = state.onQueryChange,
                    onClearClick = {
                        searchBarScope.launch {
                            // The search collapses before the caller's back action runs.
                            state.onCollapseSearch()
                            onBackClick()
                        }
                    },
                    onCloseClick = state.onCollapseSearch,
                    onSearchAction = state.onQueryChange,
                    focusManager = focusManager,
                    focusRequester = focusRequester,
                    containerColor = searchFieldColor,
                    leadingIcon = if (showFilters) Icons.Default.Search else Icons.Default.ArrowBack,
                    trailingContent = {
                        if (showFilters && state.isExpanded) {
                            ClearSearchButton(
                                onClick = {
                                    searchBarScope.launch {
                                        state.onCollapseSearch()
                                        onBackClick()
                                    }
                                }
                            )
                        } else if (selectedFilter != null && selectedFilter.iconRes != null) {
                            MapSearchFilterIcon(selectedFilter)
                        } else {
                            SearchIcon()
                        }
                    }
                )

                Box(
                    modifier = Modifier
                        .background(backgroundColor)
                        .fillMaxWidth()
                        .then(
                            if (topPadding != null) {
                                Modifier.heightIn(max = contentMaxHeight)
                            } else {
                                Modifier.fillMaxHeight()
                            }
                        )
                        .clipToBounds()
                ) {
                    AnimatedVisibility(
                        visible = state.pageIndex == 1,
                        modifier = Modifier.fillMaxSize(),
                        enter = enterTransition,
                        exit = exitTransition
                    ) {
                        SearchResultsList(Modifier.fillMaxSize(), state.results, topPadding)
                    }
                    AnimatedVisibility(
                        visible = state.pageIndex == 0,
                        modifier = Modifier.fillMaxSize(),
                        enter = enterTransition,
                        exit = exitTransition
                    ) {
                        SearchSuggestions(Modifier.fillMaxSize(), topPadding, state.suggestions)
                    }
                }
            }
        }
    }

    // Debounces the search while the query is being typed
    LaunchedEffect(state.query) {
        // A change of query cancels this effect and restarts it. onDebouncedSearch therefore only
        // runs after 500 ms without typing, and it also runs once after the first composition.
        delay(500L)
        state.onDebouncedSearch()
    }

    if (state.isExpanded) {
        // Back is only intercepted while the search is expanded. On page 0 it collapses the
        // search. On any other page, onBackClick runs before the page is stepped back.
        BackHandler {
            if (state.pageIndex == 0) {
                state.onCollapseSearch()
            } else {
                onBackClick()
                state.onPageBack()
            }
        }
    }

    LaunchedEffect(state.locationPrompt.isActive) {
        // The first frame plus one second of delay happen before the prompt is checked. A change
        // of isActive during that time restarts the effect and cancels these waits.
        awaitFrame()
        delay(1000L)
        val isPermissionGranted = state.locationPrompt.isPermissionGranted
        if (!state.locationPrompt.isActive) {
            return@LaunchedEffect
        }
        // Only an explicit false asks for permission. A null or true value falls through to the
        // check of whether location is switched on.
        if (isPermissionGranted == false) {
            LocationSnackbar.show(snackbarHostState, context, snackbarScope, state.locationPrompt.onRequestPermission)
        } else if (!LocationUtils.isLocationEnabled(context)) {
            LocationSnackbar.show(snackbarHostState, context, snackbarScope) {
                // This action string opens the system location settings screen.
                context.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
            }
        }
        // After four more seconds, a prompt that is still active is dismissed. The only exception
        // is when the effect is restarted first.
        delay(4000L)
        if (state.locationPrompt.isActive) {
            state.locationPrompt.onDismiss()
        }
    }

    if (state.isExpanded) {
        // Because this sits inside the if, the effect starts again each time the search becomes
        // expanded. awaitFrame lets the text field compose and attach to focusRequester before
        // focus is requested.
        LaunchedEffect(Unit) {
            awaitFrame()
            focusRequester.requestFocus()
            keyboard?.show()
        }
    }

    // Each sheet needs its has flag, its show flag and non-null content. These checks are
    // independent, so several sheets can be composed at the same time.
    if (state.mode is SearchState.Mode.InPark) {
        if (state.mode.hasWeather && state.mode.showWeather) {
            state.mode.weather?.let { WeatherModalBottomSheet(it) }
        }
    }
    if (state.mode is SearchState.Mode.InPark) {
        if (state.mode.hasContact && state.mode.showContact) {
            state.mode.contact?.let { ContactModalBottomSheet(it) }
        }
    }
    if (state.mode is SearchState.Mode.InPark) {
        if (state.mode.hasDirections && state.mode.showDirections) {
            state.mode.directions?.let { DirectionsModalBottomSheet(it) }
        }
    }
    if (state.mode is SearchState.Mode.InPark) {
        if (state.mode.hasOperatingHours && state.mode.showOperatingHours) {
            state.mode.operatingHours?.let { OperatingHoursModalBottomSheet(it) }
        }
    }
    if (state.mode is SearchState.Mode.InPark) {
        if (state.mode.hasAlerts && state.mode.showAlerts) {
            state.mode.alerts?.let { AlertsModalBottomSheet(it) }
        }
    }
}

@Composable
private fun MapSearchFilterIcon(icon: FilterChipModel) {
    // A null icon falls back to the search icon, even though the caller already checks iconRes.
    when (val iconRes = icon.iconRes) {
        null -> {
            SearchIcon()
        }
        else -> {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp),
                tint = if (icon.iconTint == Color.Unspecified) {
                    MaterialTheme.colorScheme.onSurface
                } else {
                    icon.iconTint
                }
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AlertsModalBottomSheet(alerts: SearchState.Mode.InPark.Alerts) {
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState()
    // The alerts sheet is capped at 90% of the screen height. For example, an 800 dp screen gives
    // a maximum of 720 dp.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp

    NpsModalBottomSheet(
        onDismissRequest = { alerts.onDismiss(alerts) },
        sheetState = sheetState,
        shape = BottomSheetShape,
        dragHandle = null
    ) {
        Box(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background, BottomSheetShape)
                .fillMaxWidth()
                .heightIn(max = (screenHeight.value * 0.9).dp)
        ) {
            AlertsModalContent(alerts.content) {
                // The sheet is hidden first, and onDismiss runs when that job finishes.
                // invokeOnCompletion also fires on cancellation, so onDismiss still runs if the
                // hide is cut short.
                scope.launch { sheetState.hide() }.invokeOnCompletion { alerts.onDismiss(alerts) }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DirectionsModalBottomSheet(directions: SearchState.Mode.InPark.Directions) {
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState()

    NpsModalBottomSheet(
        onDismissRequest = { directions.onDismiss(directions) },
        sheetState = sheetState,
        shape = BottomSheetShape,
        dragHandle = null
    ) {
        DirectionsModalContent(directions.content) {
            // This follows the same order as the alerts sheet: the hide animation runs first, then
            // onDismiss is called with this same sheet model.
            scope.launch { sheetState.hide() }.invokeOnCompletion { directions.onDismiss(directions) }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun OperatingHoursModalBottomSheet(operatingHours: SearchState.Mode.InPark.OperatingHours) {
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState()

    NpsModalBottomSheet(
        onDismissRequest = { operatingHours.onDismiss(operatingHours) },
        sheetState = sheetState,
        shape = BottomSheetShape,
        dragHandle = null
    ) {
        OperatingHoursModalContent(operatingHours.content) {
            scope.launch { sheetState.hide() }.invokeOnCompletion { operatingHours.onDismiss(operatingHours) }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ContactModalBottomSheet(contact: SearchState.Mode.InPark.Contact) {
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState()

    NpsModalBottomSheet(
        onDismissRequest = { contact.onDismiss(contact) },
        sheetState = sheetState,
        shape = BottomSheetShape,
        dragHandle = null
    ) {
        ContactModalContent(contact.content) {
            scope.launch { sheetState.hide() }.invokeOnCompletion { contact.onDismiss(contact) }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun WeatherModalBottomSheet(weather: SearchState.Mode.InPark.Weather) {
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState()

    NpsModalBottomSheet(
        onDismissRequest = { weather.onDismiss(weather) },
        sheetState = sheetState,
        shape = BottomSheetShape,
        dragHandle = null
    ) {
        WeatherModalContent(weather.content) {
            scope.launch { sheetState.hide() }.invokeOnCompletion { weather.onDismiss(weather) }
        }
    }
}

/**
 * Forward entry and backward exit use the width as given, which is one width off to the right.
 */
private fun identityStartOffset(x: Int): Int = x
/**
 * Backward entry and forward exit negate the width, which is one width off to the left.
 */
private fun negateStartOffset(x: Int): Int = -x
private fun negateEndOffset(x: Int): Int = -x
private fun identityEndOffset(x: Int): Int = x
