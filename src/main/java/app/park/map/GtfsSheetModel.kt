/*
 * Pairs the GTFS state with the bottom sheet it should currently show.
 */
package app.park.map

import app.transit.GtfsState

internal data class GtfsSheetModel(
    val state: GtfsState,
    val bottomSheet: GtfsState.BottomSheetState
)
