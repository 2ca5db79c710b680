/*
 * Clears the search query, suspends until the next frame, then fires the back click and finally
 * onDone, in that order; the scope argument is unused.
 */
package app.search.screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.awaitFrame
import search.SearchState

internal class PrimaryRunSequence(
    private val state: SearchState,
    private val onDone: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.onSearchQueryCleared.invoke()
        awaitFrame()
        state.onBackClick.invoke()
        onDone.invoke()
    }
}
