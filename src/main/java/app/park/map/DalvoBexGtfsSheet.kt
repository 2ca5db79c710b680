/*
 * Turns GTFS transit state into a bottom sheet. toGtfsSheetModel reduces the screen's GTFS state
 * to a GtfsSheetModel or null, sheetValueFor picks how far the sheet opens from that model, and
 * DalvoBexGtfsSheetContent draws the matching sheet. Every back or close action on any of these
 * sheets goes to the single onBackClick callback.
 */
package app.park.map

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.alert.AlertBottomSheet
import app.dalvobex.DalvoBexState
import app.routes.details.RoutesDetailsBottomSheet
import app.routes.listing.RoutesListingBottomSheet
import app.transit.GtfsState
import transit.stop.details.StopDetailsBottomSheet

/**
 * A null model or None hides the sheet, an alert opens it only collapsed, and route listing, route
 * details and stop details open it partially expanded.
 */
internal fun sheetValueFor(gtfs: GtfsSheetModel?): GtfsSheetValue =
    when (gtfs?.bottomSheet) {
        GtfsState.BottomSheetState.None, null -> GtfsSheetValue.Hidden
        is GtfsState.BottomSheetState.Alert -> GtfsSheetValue.Collapsed
        is GtfsState.BottomSheetState.RouterDetails,
        is GtfsState.BottomSheetState.RouterListing,
        is GtfsState.BottomSheetState.StopDetails -> GtfsSheetValue.PartiallyExpanded
    }

/**
 * Returns null when GTFS is disabled, has no state yet, or its sheet is None, so callers need only
 * a null check to know whether a sheet exists.
 */
internal fun toGtfsSheetModel(gtfs: DalvoBexState.Gtfs): GtfsSheetModel? {
    if (!gtfs.enabled) return null
    val state = gtfs.state ?: return null
    val bottomSheet = state.bottomSheet
    // Filtering None here means a model built by this function always holds a sheet kind that
    // draws content.
    if (bottomSheet is GtfsState.BottomSheetState.None) return null
    return GtfsSheetModel(state = state, bottomSheet = bottomSheet)
}

@Composable
internal fun DalvoBexGtfsSheetContent(
    gtfs: GtfsSheetModel?,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A null model draws nothing.
    val model = gtfs ?: return
    val state = model.state
    when (val bs = model.bottomSheet) {
        // This branch keeps the when exhaustive for a model built directly with None. Stop details
        // also receives the park code from the outer state, while route details receives only the
        // selected router.
        GtfsState.BottomSheetState.None -> {}
        is GtfsState.BottomSheetState.RouterListing ->
            RoutesListingBottomSheet(
                modifier = modifier,
                state = state,
                routesState = bs,
                onBackClick = onBackClick
            )

        is GtfsState.BottomSheetState.RouterDetails ->
            RoutesDetailsBottomSheet(
                modifier = modifier,
                state = bs.selectedRouter,
                onBackClick = onBackClick
            )

        is GtfsState.BottomSheetState.StopDetails ->
            StopDetailsBottomSheet(
                modifier = modifier,
                parkCode = state.parkCode,
                state = bs,
                onBackClick = onBackClick
            )

        is GtfsState.BottomSheetState.Alert ->
            AlertBottomSheet(
                modifier = modifier,
                state = bs,
                onClose = onBackClick
            )
    }
}
