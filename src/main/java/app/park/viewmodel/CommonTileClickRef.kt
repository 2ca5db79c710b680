/*
 * Wraps the view model as an Item callback that passes each clicked item to applyFilterActionRef.
 */
package app.park.viewmodel

import search.SearchState.BottomSheetState.Available.Item

internal class CommonTileClickRef(private val receiver: ParkSearchViewModel) : (Item) -> Unit {
    override fun invoke(p1: Item) =
        ParkSearchViewModel.applyFilterActionRef(receiver,p1)
}
