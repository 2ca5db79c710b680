/*
 * ParkItem callback that passes each item, with the held view model, to openSearchItemRef.
 */
package app.park.viewmodel

import app.park.items.ParkItem

internal class SeeAllClickRef(private val receiver: ParkSearchViewModel) : (ParkItem) -> Unit {
    override fun invoke(p1: ParkItem) =
        ParkSearchViewModel.openSearchItemRef(receiver,p1)
}
