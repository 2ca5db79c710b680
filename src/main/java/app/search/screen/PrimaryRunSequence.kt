package app.search.screen

import Ar.CoroutineScope
import Br.i_2
import search.SearchState

internal class PrimaryRunSequence(
    private val state: SearchState,
    private val onDone: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Steps run in order; onDone comes last, after the query clear and back click.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        state.onSearchQueryCleared.invoke()
        i_2.e()
        state.onBackClick.invoke()
        onDone.invoke()
    }
}
