/*
 * Renders the park search screen from a SearchState that SearchScreen observes from the view
 * model's LiveData and passes to SearchScreenContent. SearchScreenContent builds a Scaffold
 * holding the search header and a clipped box where two pages, the results page and the main
 * content page, slide horizontally in a direction chosen by comparing the current page with the
 * previous one. Side effects then act on the same state: they debounce the query into
 * state.onSearch, route back presses, show a location snackbar after a delay, and request focus
 * and the keyboard when the screen expands. Last, each in-park info bottom sheet whose flags are
 * set is composed. Each sheet hides itself and then reports back through its item's onClick
 * callback.
 */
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
import androidx.compose.material3.ModalBottomSheet as NpsModalBottomSheet
import app.compose.NpsSnackbar
import app.contact.ContactModalContent
import app.directions.DirectionsModalContent
import app.location3.LocationStatus2 as LocationUtils
import app.park.viewmodel.ParkSearchViewModel
import app.search.component.ClearSearchButton
import app.search.component.SearchHeader
import app.search.component.SearchIcon
import app.ui.search.SearchMainContent
import search.SearchState
import compose.bridge.AppSpacing
import app.theme3.SheetShape as BottomSheetShape
import app.ui.chips.FilterChipModel
import app.weather2.WeatherModalContent
import com.google.accompanist.insets.ProvideWindowInsets
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.operatinghours.OperatingHoursModalContent

/**
 * Nothing is drawn until the LiveData has emitted, because observeAsState starts with a null
 * value.
 */
@Composable
public fun SearchScreen(viewModel: ParkSearchViewModel) {
    // Observe the state from the ViewModel
    val state by viewModel.state.observeAsState()

    // Only the state is passed, so the content uses its defaults: no top padding, filters hidden,
    // and empty caller callbacks.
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
    // Both scopes are tied to this composition, so their coroutines are cancelled when the screen
    // leaves it. snackbarScope is handed to LocationSnackbar, and searchBarScope runs the header's
    // back and clear actions.
    val snackbarScope = rememberCoroutineScope()
    val searchBarScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }

    // The view model's currentScreen is 0 for results and 1 for suggestions; pageIndex is 1 for results
    val pageIndex = 1 - state.currentScreen
    // The previous page decides the slide direction of the page transition
    var previousPageIndex by remember { mutableIntStateOf(pageIndex) }
    // previousPageIndex is only updated in the SideEffect after the composition is applied, so the
    // recomposition that changes the page still sees the old index. For example, when
    // currentScreen goes from 1 to 0, pageIndex goes from 0 to 1 and isForward is true.
    val isForward = pageIndex > previousPageIndex
    SideEffect { previousPageIndex = pageIndex }

    // The transitions are rebuilt only when the direction flips. Forward entry starts at +width,
    // so the page comes in from the right, and backward entry starts at -width, so it comes in
    // from the left.
    val enterTransition = remember(isForward) {
        if (isForward) {
            slideInHorizontally(initialOffsetX = ::identityStartOffset) + fadeIn()
        } else {
            slideInHorizontally(initialOffsetX = ::negateStartOffset) + fadeIn()
        }
    }
    // The exit mirrors the entry: a forward exit leaves toward -width (left) and a backward exit
    // leaves toward +width (right), so both pages move the same way.
    val exitTransition = remember(isForward) {
        if (isForward) {
            slideOutHorizontally(targetOffsetX = ::negateEndOffset) + fadeOut()
        } else {
            slideOutHorizontally(targetOffsetX = ::identityEndOffset) + fadeOut()
        }
    }

    // This cap only takes effect when topPadding is non-null. Expanding animates it linearly over
    // 150 ms from 64.dp up to topPadding, for example from 64.dp to 600.dp when topPadding is
    // 600.dp. If topPadding is null, the expanded target is 0.dp, but the cap is not applied in
    // that case.
    val contentMaxHeight by animateDpAsState(
        targetValue = if (state.isExpanded) {
            topPadding ?: 0.dp
        } else {
            64.dp
        },
        animationSpec = tween(150, 0, LinearEasing)
    )
    // Adds 16.dp below the header only while expanded, animated over the same 150 ms as the height
    // cap.
    val searchBarBottomPadding by animateDpAsState(
        targetValue = if (state.isExpanded) 16.dp else 0.dp,
        animationSpec = tween(150, 0, LinearEasing)
    )

    // The result is non-null only when filters are shown, the bar is collapsed, the query is
    // non-blank, and the query exactly equals a chip's localized title. The first chip that
    // matches wins, and the string comparison is case-sensitive.
    val selectedFilter: FilterChipModel? = state.filters.filterIsInstance<FilterChipModel>().firstOrNull {
        showFilters &&
            !state.isExpanded &&
            state.query.isNotBlank() &&
            context.getString(it.titleRes) == state.query
    }

    val targetBackgroundColor = if (state.isExpanded) {
        MaterialTheme.colorScheme.background
    } else {
        Color.Transparent
    }
    // A zero-length tween makes the background switch at once between the theme background
    // (expanded) and transparent (collapsed).
    val backgroundColor by animateColorAsState(
        targetValue = targetBackgroundColor,
        animationSpec = tween(0, 0, LinearEasing)
    )

    // The field uses the theme background colour only when filters are shown and the bar is
    // collapsed. Every other combination gives the surface colour.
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

    // A park name such as "Lakeside" gives "Search Lakeside". A null, empty or blank name falls
    // back to "Search".
    val title = state.parkName?.takeIf { it.isNotBlank() }?.let { "Search $it" } ?: "Search"

    // System insets are applied only when the bar is expanded without filters. Every other case
    // uses zero insets, so the bar can sit inside a host layout.
    val contentWindowInsets = when {
        showFilters -> WindowInsets(0.dp)
        state.isExpanded -> ScaffoldDefaults.contentWindowInsets
        else -> WindowInsets(0.dp)
    }

    // With topPadding, the whole scaffold is limited to the animated cap. Without it, the scaffold
    // fills the available height.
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
                        start = AppSpacing.defaultSpacing,
                        end = AppSpacing.defaultSpacing,
                        bottom = AppSpacing.defaultSpacing
                    )
                    .fillMaxWidth()
            ) { data ->
                if (state.isExpanded) {
                    // While collapsed, the slot draws nothing for the current snackbar data, so
                    // snackbars are only visible on the expanded screen.
                    androidx.compose.material3.Snackbar(snackbarData = data)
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
                // isFocused comes from isSearchExpanded, which defaults to state.isExpanded but
                // can be overridden by the caller independently of it.
                SearchHeader(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppSpacing.defaultSpacing, bottom = searchBarBottomPadding),
                    query = state.query,
                    placeholder = title,
                    isFocused = isSearchExpanded,
                    isReadOnly = false,
                    onFocus = {
                        if (!state.isExpanded) {
                            // Runs only when collapsed. The caller's onSearch is called first and
                            // is expected to expand the screen, then focus is requested and the
                            // keyboard is shown.
                            onSearch()
                            focusRequester.requestFocus()
                            keyboard?.show()
                        }
                    },
                    onTextChange = state.onQueryChange,
                    onBack = {
                        searchBarScope.launch {
                            // Both callbacks run in order inside one coroutine on searchBarScope,
                            // so they happen after the click handler has returned. The state's
                            // callback runs before the caller's.
                            state.onBackClick()
                            onBackClick()
                        }
                    },
                    onSearch = state.onSearch,
                    onQueryChange = state.onQueryChange,
                    context = focusManager,
                    fieldState = focusRequester,
                    textColor = searchFieldColor,
                    backgroundColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    icon = if (showFilters) Icons.Default.Search else Icons.Default.ArrowBack,
                    trailingContent = {
                        if (showFilters && state.isExpanded) {
                            // The clear button appears only while expanded with filters shown. It
                            // performs the same two-step back action as the header's back button.
                            ClearSearchButton(
                                onClick = {
                                    searchBarScope.launch {
                                        state.onBackClick()
                                        onBackClick()
                                    }
                                }
                            )
                        } else if (selectedFilter != null && selectedFilter.iconRes != null) {
                            // Shown when the collapsed query matches a filter chip that has an
                            // icon. Otherwise the plain search icon below is used.
                            MapSearchFilterIcon(selectedFilter)
                        } else {
                            SearchIcon(tint = MaterialTheme.colorScheme.onSurface)
                        }
                    }
                )

                // The box uses the same height rule as the scaffold. clipToBounds stops the offset
                // pages from drawing outside the box while they slide.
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
                    // The two pages overlap in the box. During a switch, one exits while the other
                    // enters, using the same direction pair.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = pageIndex == 1,
                        modifier = Modifier.fillMaxSize(),
                        enter = enterTransition,
                        exit = exitTransition
                    ) {
                        // The results page receives topPadding so its content can account for the
                        // space above it.
                        searchResults(Modifier.fillMaxSize(), topPadding, state.resultsScreen)
                    }
                    androidx.compose.animation.AnimatedVisibility(
                        visible = pageIndex == 0,
                        modifier = Modifier.fillMaxSize(),
                        enter = enterTransition,
                        exit = exitTransition
                    ) {
                        // The main content page is shown when currentScreen is 1.
                        SearchMainContent(Modifier.fillMaxSize(), state.mainScreen, topPadding)
                    }
                }
            }
        }
    }

    // Debounces the search while the query is being typed
    LaunchedEffect(state.query) {
        // Each change of the query cancels the pending effect and starts a new one, so onSearch
        // runs once, 500 ms after the last keystroke. The effect also runs on first composition
        // with the initial query, even an empty one.
        delay(500L)
        state.onSearch()
    }

    // The back handler is registered only while expanded. When collapsed, the system back press
    // goes to other handlers.
    if (state.isExpanded) {
        BackHandler {
            // On the main content page only the state's back callback runs. On the results page
            // the caller's back runs first and then the query is cleared.
            if (pageIndex == 0) {
                state.onBackClick()
            } else {
                onBackClick()
                state.onSearchQueryCleared()
            }
        }
    }

    // Restarts whenever showSnackbar changes. It waits one frame plus one second, then reads the
    // permission and returns early if the flag is false by then.
    LaunchedEffect(state.permission.showSnackbar) {
        awaitFrame()
        delay(1000L)
        val isPermissionGranted = state.permission.permissionGranted
        if (!state.permission.showSnackbar) {
            return@LaunchedEffect
        }
        // A null permission value matches neither this branch's false check nor the permission
        // action, so it falls through to the location-services check.
        if (isPermissionGranted == false) {
            LocationSnackbar.show(snackbarHostState, context, snackbarScope, state.permission.onPermissionSnackbarAction)
        } else if (!LocationUtils.isLocationEnabled(context)) {
            LocationSnackbar.show(snackbarHostState, context, snackbarScope) {
                // Opens the system location source settings screen.
                context.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
            }
        }
        // Four seconds after the snackbar is shown, the snackbar is reported as viewed, but only
        // if the flag is still set.
        delay(4000L)
        if (state.permission.showSnackbar) {
            state.permission.onViewedPermissionSnackbar()
        }
    }

    if (state.isExpanded) {
        // This block leaves the composition when the screen collapses, so the effect runs again
        // each time it expands. awaitFrame lets the text field attach before focus is requested.
        LaunchedEffect(Unit) {
            awaitFrame()
            focusRequester.requestFocus()
            keyboard?.show()
        }
    }

    // Copying the state into a local val lets each check smart-cast it to Available. The five
    // checks are independent, so several sheets can be composed at once if several flags are set.
    val sheet = state.bottomSheetState
    if (sheet is SearchState.BottomSheetState.Available) {
        // A sheet needs its has-flag, its expanded flag and a non-null payload. If any of these is
        // missing, nothing is composed.
        if (sheet.hasWeather && sheet.isModalWeatherExpanded) {
            sheet.weather?.let { WeatherModalBottomSheet(it) }
        }
    }
    if (sheet is SearchState.BottomSheetState.Available) {
        if (sheet.hasContact && sheet.isModalContactExpanded) {
            sheet.contact?.let { ContactModalBottomSheet(it) }
        }
    }
    if (sheet is SearchState.BottomSheetState.Available) {
        if (sheet.hasDirections && sheet.isModalDirectionsExpanded) {
            sheet.directions?.let { DirectionsModalBottomSheet(it) }
        }
    }
    if (sheet is SearchState.BottomSheetState.Available) {
        if (sheet.hasOperatingHours && sheet.isModalHoursExpanded) {
            sheet.operatingHours?.let { OperatingHoursModalBottomSheet(it) }
        }
    }
    if (sheet is SearchState.BottomSheetState.Available) {
        if (sheet.hasAlert && sheet.isModalAlertsExpanded) {
            sheet.alert?.let { AlertsModalBottomSheet(it) }
        }
    }
}

/**
 * A null icon falls back to the plain search icon. An unspecified tint falls back to onSurface.
 */
@Composable
private fun MapSearchFilterIcon(icon: FilterChipModel) {
    when (val iconRes = icon.iconRes) {
        null -> {
            SearchIcon(tint = MaterialTheme.colorScheme.onSurface)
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
private fun AlertsModalBottomSheet(alerts: SearchState.BottomSheetState.Available.Alert) {
    // The scope outlives single clicks, so the hide animation can finish before the sheet is
    // reported closed.
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState()
    // Limits the content to 90% of the screen height. For example, an 800dp screen gives a 720dp
    // cap.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp

    NpsModalBottomSheet(
        onDismissRequest = { alerts.onClick(alerts.alerts) },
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
            AlertsModalContent(alerts.alerts) {
                // The sheet first animates hidden, then reports the close. invokeOnCompletion also
                // fires if the coroutine is cancelled, so the report is still made.
                scope.launch { sheetState.hide() }.invokeOnCompletion { alerts.onClick(alerts.alerts) }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DirectionsModalBottomSheet(directions: SearchState.BottomSheetState.Available.Directions) {
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState()

    // Follows the same dismiss and hide-then-report pattern as the alerts sheet, but without a
    // height limit.
    NpsModalBottomSheet(
        onDismissRequest = { directions.onClick(directions.directionsModel) },
        sheetState = sheetState,
        shape = BottomSheetShape,
        dragHandle = null
    ) {
        DirectionsModalContent(directions.directionsModel) {
            scope.launch { sheetState.hide() }.invokeOnCompletion { directions.onClick(directions.directionsModel) }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun OperatingHoursModalBottomSheet(operatingHours: SearchState.BottomSheetState.Available.OperatingHours) {
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState()

    // A scrim or drag dismissal and the content's close action both end in onClick with the same
    // operating hours payload.
    NpsModalBottomSheet(
        onDismissRequest = { operatingHours.onClick(operatingHours.operatingHours) },
        sheetState = sheetState,
        shape = BottomSheetShape,
        dragHandle = null
    ) {
        OperatingHoursModalContent(operatingHours.operatingHours) {
            scope.launch { sheetState.hide() }.invokeOnCompletion { operatingHours.onClick(operatingHours.operatingHours) }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ContactModalBottomSheet(contact: SearchState.BottomSheetState.Available.Contact) {
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState()

    // The close action from the content waits for the hide animation before calling onClick with
    // the contact payload.
    NpsModalBottomSheet(
        onDismissRequest = { contact.onClick(contact.contact) },
        sheetState = sheetState,
        shape = BottomSheetShape,
        dragHandle = null
    ) {
        ContactModalContent(contact.contact) {
            scope.launch { sheetState.hide() }.invokeOnCompletion { contact.onClick(contact.contact) }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun WeatherModalBottomSheet(weather: SearchState.BottomSheetState.Available.Weather) {
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState()

    // Both dismissal routes call onClick with the weather payload. The content route calls it only
    // after the sheet has finished hiding.
    NpsModalBottomSheet(
        onDismissRequest = { weather.onClick(weather.weather) },
        sheetState = sheetState,
        shape = BottomSheetShape,
        dragHandle = null
    ) {
        WeatherModalContent(weather.weather) {
            scope.launch { sheetState.hide() }.invokeOnCompletion { weather.onClick(weather.weather) }
        }
    }
}

/**
 * These helpers receive the page's full width. The identity helpers return +width, placing the
 * page at the right edge, and the negating helpers return -width, placing it at the left edge.
 */
private fun identityStartOffset(x: Int): Int = x
private fun negateStartOffset(x: Int): Int = -x
private fun negateEndOffset(x: Int): Int = -x
private fun identityEndOffset(x: Int): Int = x
