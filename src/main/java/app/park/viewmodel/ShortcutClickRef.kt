/*
 * Two-argument callback that takes a shortcut type and a string and passes both, with the view
 * model, to showShortcutSearchRef.
 */
package app.park.viewmodel

import app.factory2.SearchUiFactory

internal class ShortcutClickRef(private val receiver: ParkSearchViewModel) :
    Function2<SearchUiFactory.ShortcutType, String, Unit> {
    override fun invoke(p1: SearchUiFactory.ShortcutType, p2: String) =
        ParkSearchViewModel.showShortcutSearchRef(receiver,p1,p2)
}
