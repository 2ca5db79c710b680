package app.park.map2

import app.map5.MapState
import app.dalvobex.DalvoBexState

/**
 * Toggles a category.
 */
data class ToggleCategory(
    val category: DalvoBexState.Category,
    val placesByCategory: Map<DalvoBexState.Category, List<DalvoBexState.PlaceInfo>>,
    val sourceMapState: MapState
) : MapAction
