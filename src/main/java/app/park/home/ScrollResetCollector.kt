package app.park.home

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Scrolls the list back to the top whenever a home navigation request is emitted.
 */
class ScrollResetCollector(
    private val listState: LazyListState,
) : FlowCollector<Unit> {
    /**
     * The Unit value carries nothing. Each emission jumps to the first item without animating.
     */
    override suspend fun emit(value: Unit) {
        listState.scrollToItem(index = 0)
    }
}
