/*
 * Runs the same steps as PrimaryRunSequence: clear the search query, await the next frame, fire
 * the back click, then onDone; its scope parameter goes unused.
 */
package app.search.screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.awaitFrame
import search.SearchState

internal class SecondaryRunSequence(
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
