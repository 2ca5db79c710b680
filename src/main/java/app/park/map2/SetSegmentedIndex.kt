/*
 * Map action carrying a selected index and its source map state.
 */
package app.park.map2

import app.map5.MapState

data class SetSegmentedIndex(
    val selectedIndex: Int,
    val sourceMapState: MapState
): MapAction
