/*
 * Action carrying toggled event mode and the map state rebuilt for it.
 */
package app.park.map2

import app.map5.MapState
import app.dalvobex.DalvoBexState

data class SetMode(
    val events: DalvoBexState.Events,
    val mapState: MapState
): MapAction
