/*
 * Action carrying events with a chosen ID and the focused pin.
 */
package app.park.map2

import app.map5.MapState
import app.dalvobex.DalvoBexState

data class FocusMarker(
    val events: DalvoBexState.Events,
    val mapState: MapState
): MapAction
