/*
 * ParkItem callback that passes each clicked item, with the view model, to onSearchItemClickedRef.
 */
package app.park.viewmodel

import app.park.items.ParkItem

internal class ResultClickRef(private val receiver: ParkSearchViewModel) : (ParkItem) -> Unit {
    override fun invoke(p1: ParkItem) =
        ParkSearchViewModel.onSearchItemClickedRef(receiver,p1)
}
