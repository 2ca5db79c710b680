/*
 * Map action carrying place info and whether it is a favorite.
 */
package app.park.map2

import app.dalvobex.DalvoBexState

data class UpdateSelected(
    val place: DalvoBexState.PlaceInfo,
    val isFavorite: Boolean
): MapAction
