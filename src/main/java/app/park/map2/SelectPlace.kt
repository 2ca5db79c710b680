package app.park.map2

import app.dalvobex.DalvoBexState

/**
 * Selects a place.
 */
data class SelectPlace(val place: DalvoBexState.PlaceInfo?) : MapAction
