/*
 * Rx mapping function that pairs each InternalState it receives with one SearchShortcutsUi fixed
 * when it was built, so the next stage gets both in a single value.
 */
package app.park.viewmodel

import app.factory2.SearchUiFactory
import io.reactivex.rxjava3.functions.Function

internal class MappedStateToPairFunction(private val shortcutsUi: SearchUiFactory.SearchShortcutsUi) :
    Function<ParkSearchViewModel.InternalState, Pair<ParkSearchViewModel.InternalState, SearchUiFactory.SearchShortcutsUi>> {
    override fun apply(t: ParkSearchViewModel.InternalState): Pair<ParkSearchViewModel.InternalState, SearchUiFactory.SearchShortcutsUi> {
        return mapToPair(t)
    }
    /**
     * The same shortcutsUi instance goes into every pair.
     */
    fun mapToPair(mappedState: ParkSearchViewModel.InternalState): Pair<ParkSearchViewModel.InternalState, SearchUiFactory.SearchShortcutsUi> {
        return (mappedState to shortcutsUi)
    }
}
