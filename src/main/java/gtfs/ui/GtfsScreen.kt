/*
 * Renders the transit map screen from the view model's state. It stacks two bottom sheets over the
 * map: an outer content sheet for route listings, stop details and route details, and an inner
 * popup sheet that shows only alerts. Two effects drive the sheets. One runs when an alert appears
 * or goes away; it changes the popup sheet's resting positions and measures its peek height, which
 * then sets the padding under the map and the buttons. The other runs on each change of the
 * model's sheet state; it moves the content sheet and swaps its content through a local copy. That
 * copy changes only after the hide animation, so the old content stays drawn while the sheet
 * slides away.
 */
package gtfs.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.alert.AlertBottomSheet
import app.compose.BottomSheetScaffoldSafeArea
import app.compose.SheetContentContainer as SheetContainer
import androidx.compose.foundation.layout.safeDrawingPadding as safeAreaPadding
import app.routes.details.RoutesDetailsBottomSheet
import app.routes.listing.RoutesListingBottomSheet
import compose.bridge.AppSpacing
import app.theme3.BottomSheetShape
import app.transit.GtfsScreenState
import app.transit.GtfsState
import app.transit.GtfsState.BottomSheetState
import app.ui.compose.DarkStatusBarTint as StatusBars
import composables.RoutersListButton
import composables.TransitInfoButton
import gov.fendabex.mobileapp.gtfs.presentation.view.GtfsViewModel
import io.morfly.compose.bottomsheet.material3.BottomSheetScaffold
import io.morfly.compose.bottomsheet.material3.layoutHeightDp
import io.morfly.compose.bottomsheet.material3.rememberBottomSheetScaffoldState
import io.morfly.compose.bottomsheet.material3.rememberBottomSheetState
import io.morfly.compose.bottomsheet.material3.requireSheetVisibleHeightDp
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import map.view.LocalMapProvider
import map.view.MapProvider
import app.resources2.Result
import gov.fendabex.mobileapp.R
import transit.stop.details.StopDetailsBottomSheet

/**
 * Subtracted from the popup peek height to get the map's bottom padding, so the map runs slightly
 * under the sheet's top edge.
 */
private val contentPadding = 16.dp

/**
 * GtfsScreen is the main screen for the GTFS feature.
 * It sets up the layout of the GTFS screen, including the map, stops, routes, and bottom sheets.
 */
@Composable
fun GtfsScreen(viewModel: GtfsViewModel) {
    // observeAsState yields null until the LiveData first emits, so nothing is drawn until a state
    // exists.
    viewModel.state.observeAsState().value?.let { state ->
        GtfsScreenContent(state = state)
    }
}

/**
 * Builds the sheet states and the two effects that drive them, then nests the content scaffold,
 * the popup scaffold and the map body, in that order from outside in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun GtfsScreenContent(
    state: GtfsScreenState
) {
    val gtfsState = state.gtfs
    // An alert shows in the popup sheet; the other sheets in the content sheet.
    val popup = gtfsState.bottomSheet as? BottomSheetState.Alert
    // Supplies both the map itself and the top-left back button drawn over it.
    val mapProvider = LocalMapProvider.current
    // One host is shared by the outer scaffold's SnackbarHost and the map overlay, so snackbars
    // raised from the map appear above the sheets.
    val snackbarHostState = remember { SnackbarHostState() }
    // System back goes to the same callback as the sheets' back actions and the top-left button.
    BackHandler(onBack = state.onBackClick)
    StatusBars()

    // The content the content sheet actually draws. It lags gtfsState.bottomSheet and is updated
    // only inside the effect below, after any hide animation has finished.
    var sheetContent by remember { mutableStateOf<BottomSheetState>(BottomSheetState.None) }
    // Resting positions: Hidden has zero height, PartiallyExpanded shows 40 percent of the layout,
    // and Expanded sits at zero offset from the top.
    val sheetState = rememberBottomSheetState(
        initialValue = SheetValue.Hidden,
        defineValues = {
            SheetValue.Hidden at height(0.dp)
            SheetValue.PartiallyExpanded at height(percent = 40)
            SheetValue.Expanded at offset(percent = 0)
        }
    )
    val scaffoldState = rememberBottomSheetScaffoldState(sheetState)

    // Wrapped with rememberUpdatedState so that the anchor lambda and confirmValueChange, which
    // are remembered once, always read whether an alert is present now.
    val hasPopup = rememberUpdatedState(popup != null)
    // initialValue is read only on first composition; later alert changes are handled by the
    // peek-height effect.
    val popupSheetState = rememberBottomSheetState(
        initialValue = if (popup != null) SheetValue.Collapsed else SheetValue.Hidden,
        defineValues = {
            if (!hasPopup.value) {
                // The Hidden anchor exists only while there is no alert. With an alert present,
                // Collapsed at 25 percent is the lowest position the sheet can settle at.
                SheetValue.Hidden at height(0.dp)
            }
            SheetValue.Collapsed at height(percent = 25)
            SheetValue.Expanded at offset(percent = 0)
        },
        // The popup sheet cannot be dismissed while there is popup content to show.
        confirmValueChange = { target -> target != SheetValue.Hidden || !hasPopup.value }
    )
    val popupScaffoldState = rememberBottomSheetScaffoldState(popupSheetState)

    // Mutable peek height state (Dp)
    var peekHeight by remember(popup != null) { mutableStateOf(0.dp) }
    // For example, a 184 dp peek gives 168 dp of map padding; a peek of 10 dp is clamped to 0.
    val mapBottomPadding = (peekHeight - contentPadding).coerceAtLeast(0.dp)

    // Sync peek height whenever the popup content appears/disappears
    LaunchedEffect(popup != null) {
        // When there is no alert: clear the padding, re-run the anchors so Hidden is defined
        // again, and snap the sheet down if it is still showing.
        if (popup == null) {
            peekHeight = 0.dp
            popupSheetState.refreshValues(SheetValue.Hidden, false)
            if (popupSheetState.currentValue != SheetValue.Hidden) {
                popupSheetState.snapTo(SheetValue.Hidden)
            }
            return@LaunchedEffect
        }
        // A sheet that is already up, such as Expanded, keeps its position; otherwise it opens at
        // Collapsed. Refreshing drops the Hidden anchor, so the snap moves the sheet off a
        // position that no longer exists.
        val targetValue = popupSheetState.currentValue.takeIf { it != SheetValue.Hidden } ?: SheetValue.Collapsed
        popupSheetState.refreshValues(targetValue, false)
        if (popupSheetState.currentValue == SheetValue.Hidden) {
            popupSheetState.snapTo(SheetValue.Collapsed)
        }
        // Wait until the popup sheet is laid out; its peek height is capped at a quarter of the layout.
        peekHeight = snapshotFlow {
            runCatching {
                minOf(popupSheetState.requireSheetVisibleHeightDp(), popupSheetState.layoutHeightDp * 0.25f)
            }.getOrNull()
        }
            .filterNotNull()
            .first { it > 0.dp }
    }

    // A new sheet state cancels this effect while it is running, including any animation in
    // progress, and starts it again with the new value.
    LaunchedEffect(gtfsState.bottomSheet) {
        when (val type = gtfsState.bottomSheet) {
            // Alerts live in the popup sheet, so the content sheet hides. The content is cleared
            // only after the animation, so it stays visible while the sheet slides down.
            BottomSheetState.None, is BottomSheetState.Alert -> {
                sheetState.animateTo(SheetValue.Hidden)
                sheetContent = BottomSheetState.None
            }

            is BottomSheetState.RouterListing -> {
                // The sheet is always hidden first, even when a listing is already showing, and
                // then reopened at 40 percent with the new content.
                sheetState.animateTo(SheetValue.Hidden)
                sheetContent = type
                sheetState.animateTo(SheetValue.PartiallyExpanded)
            }

            is BottomSheetState.StopDetails -> {
                // The sheet hides when it comes from another kind of content or a different stop.
                // For the same stop id, the content is replaced in place and the sheet keeps its
                // current position.
                val previous = sheetContent
                if (previous !is BottomSheetState.StopDetails) {
                    sheetState.animateTo(SheetValue.Hidden)
                }
                if (previous is BottomSheetState.StopDetails && previous.selectedStop.id != type.selectedStop.id) {
                    sheetState.animateTo(SheetValue.Hidden)
                }
                sheetContent = type
                if (previous is BottomSheetState.StopDetails && previous.selectedStop.id == type.selectedStop.id) {
                    return@LaunchedEffect
                }
                sheetState.animateTo(SheetValue.PartiallyExpanded)
            }

            is BottomSheetState.RouterDetails -> {
                // The hide rules match the stop case, but the sheet always ends at
                // PartiallyExpanded. An update for the same route therefore moves an expanded
                // sheet back to 40 percent.
                val previous = sheetContent
                if (previous !is BottomSheetState.RouterDetails) {
                    sheetState.animateTo(SheetValue.Hidden)
                }
                if (previous is BottomSheetState.RouterDetails && previous.selectedRouter.id != type.selectedRouter.id) {
                    sheetState.animateTo(SheetValue.Hidden)
                }
                sheetContent = type
                sheetState.animateTo(SheetValue.PartiallyExpanded)
            }
        }
    }

    BottomSheetScaffoldSafeArea {
        // The outer scaffold owns the content sheet and the snackbar host. Its body is the popup
        // scaffold, so the alert sheet sits inside the area the outer sheet leaves.
        BottomSheetScaffold(
            scaffoldState = scaffoldState,
            sheetContent = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.background)
                ) {
                    SheetContainer {
                        // Drawing is driven by the delayed local copy, not the model's value, so
                        // old content remains during hide animations.
                        when (val content = sheetContent) {
                            // None draws nothing. The sheet is driven to Hidden whenever this is
                            // set; an alert is drawn in the popup sheet.
                            BottomSheetState.None, is BottomSheetState.Alert -> Unit

                            is BottomSheetState.RouterListing -> {
                                // The listing also receives the whole transit state, not only the
                                // listing entry.
                                RoutesListingBottomSheet(
                                    state = gtfsState,
                                    routesState = content,
                                    onBackClick = state.onBackClick
                                )
                            }

                            is BottomSheetState.StopDetails -> {
                                StopDetailsBottomSheet(
                                    parkCode = gtfsState.parkCode,
                                    state = content,
                                    onBackClick = state.onBackClick
                                )
                            }

                            is BottomSheetState.RouterDetails -> {
                                RoutesDetailsBottomSheet(
                                    state = content.selectedRouter,
                                    onBackClick = state.onBackClick
                                )
                            }
                        }
                    }
                }
            },
            modifier = Modifier.fillMaxSize(),
            sheetShape = BottomSheetShape,
            sheetShadowElevation = 16.dp,
            sheetDragHandle = { BottomSheetDefaults.DragHandle() },
            snackbarHost = {
                SnackbarHost(
                    hostState = snackbarHostState,
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                        .fillMaxWidth(),
                    snackbar = { Snackbar(snackbarData = it) }
                )
            }
        ) { padding ->
            BottomSheetScaffold(
                scaffoldState = popupScaffoldState,
                sheetContent = {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colorScheme.background)
                    ) {
                        // Without an alert the container is empty; the effect above has moved the
                        // sheet to Hidden, and swiping is disabled.
                        SheetContainer {
                            popup?.let {
                                AlertBottomSheet(state = it)
                            }
                        }
                    }
                },
                modifier = Modifier.fillMaxSize(),
                sheetShape = BottomSheetShape,
                sheetShadowElevation = 16.dp,
                sheetDragHandle = { BottomSheetDefaults.DragHandle() },
                sheetSwipeEnabled = popup != null
            ) {
                // The outer scaffold's insets are applied with left and right resolved for
                // left-to-right layout.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            start = padding.calculateLeftPadding(LayoutDirection.Ltr),
                            top = padding.calculateTopPadding(),
                            end = padding.calculateRightPadding(LayoutDirection.Ltr),
                            bottom = padding.calculateBottomPadding()
                        )
                        .background(MaterialTheme.colorScheme.background)
                ) {
                    // The bottom padding lifts the map above the popup peek. Park bounds are
                    // passed only when no overlay route carries its own bounds.
                    mapProvider.showMap(
                        Modifier
                            .fillMaxSize()
                            .padding(bottom = mapBottomPadding),
                        MapProvider.Overlay(
                            Modifier
                                .align(Alignment.Center)
                                .safeAreaPadding(),
                            false,
                            snackbarHostState,
                            null,
                            state.onElleRoClick
                        ),
                        false,
                        false,
                        if (hasPopupContent(gtfsState.overlay)) null else state.parkBounds,
                        Result.Success(emptyList()),
                        false,
                        gtfsState.overlay,
                        {}
                    )
                    // Button row above the navigation bar, at least 64 dp from the bottom, and
                    // raised further when the popup padding is larger.
                    Row(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .navigationBarsPadding()
                            .padding(horizontal = AppSpacing.horizontal)
                            .padding(bottom = maxOf(64.dp, mapBottomPadding)),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        TransitInfoButton(
                            modifier = Modifier.weight(1f),
                            onClick = state.onTransitInfoClick
                        )
                        // The routes button appears only once the routes result holds a value.
                        if (gtfsState.routes.getOrNull() != null) {
                            RoutersListButton(
                                modifier = Modifier.weight(1f),
                                onClick = state.onRoutesClick
                            )
                        }
                    }
                    // The back button sits at the top-left corner inside the safe drawing area and
                    // uses the same back callback.
                    mapProvider.mapItemOverlayButton(
                        Modifier
                            .align(Alignment.TopStart)
                            .safeAreaPadding(),
                        R.drawable.arrow_back_ios,
                        null,
                        state.onBackClick
                    )
                }
            }
        }
    }
}

/**
 * True when any route of the map overlay carries its own bounds, in which case
 * the screen's map features are not drawn.
 */
private fun hasPopupContent(overlay: MapProvider.GtfsOverlay?): Boolean =
    overlay?.routes?.any { it.bounds != null } == true

/**
 * The content sheet uses Hidden, PartiallyExpanded and Expanded; the popup sheet uses Hidden,
 * Collapsed and Expanded.
 */
private enum class SheetValue { Hidden, Collapsed, PartiallyExpanded, Expanded }
