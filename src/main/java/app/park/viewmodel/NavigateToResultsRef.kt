/*
 * Wraps the view model as a ParkItem callback that passes each item to openSearchItemStatic.
 */
package app.park.viewmodel

import app.park.items.ParkItem

internal class NavigateToResultsRef(private val receiver: ParkSearchViewModel) : (ParkItem) -> Unit {
    override fun invoke(p1: ParkItem) =
        ParkSearchViewModel.openSearchItemStatic(receiver,p1)
}
