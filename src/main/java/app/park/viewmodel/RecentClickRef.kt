/*
 * RecentSearch callback that passes each clicked entry, with the view model, to
 * onResultSelectedRef.
 */
package app.park.viewmodel

import app.park.items.RecentSearch

internal class RecentClickRef(private val receiver: ParkSearchViewModel) : (RecentSearch) -> Unit {
    override fun invoke(p1: RecentSearch) =
        ParkSearchViewModel.onResultSelectedRef(receiver,p1)
}
