/*
 * Action carrying events with mode forced on and the selected pin.
 */
package app.park.map2

import app.map5.MapState
import app.dalvobex.DalvoBexState

data class OpenOnMap(
    val events: DalvoBexState.Events,
    val mapState: MapState
): MapAction
