package app.park.map2

import app.map5.MapPin
import app.dalvobex.DalvoBexState

/**
 * Focuses on a place, optionally with a selected pin.
 */
data class FocusResult(
    val place: DalvoBexState.PlaceInfo,
    val selectedPin: MapPin?,
    val disabledOther: Boolean = true
) : MapAction
