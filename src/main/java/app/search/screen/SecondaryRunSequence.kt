package app.search.screen

import Ar.CoroutineScope
import Br.i_2
import search.SearchState

internal class SecondaryRunSequence(
    private val state: SearchState,
    private val onDone: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The query is cleared before the back click, and onDone fires only after both.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        state.onSearchQueryCleared.invoke()
        i_2.e()
        state.onBackClick.invoke()
        onDone.invoke()
    }
}
