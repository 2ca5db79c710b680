package app.park.map2

import app.map5.MapState
import app.dalvobex.DalvoBexState

/**
 * Toggles a category.
 */
data class ToggleCategory(
    val category: DalvoBexState.Category,
    val placesByCategory: Map<String, List<DalvoBexState.Place>>,
    val sourceMapState: MapState
) : MapAction
