/*
 * Turns each emitted Boolean into a map visibility callback on the explore state: true invokes
 * onShow and false invokes onHide.
 */
package app.featured.state

import app.search2.SearchParkState
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanActionCollector(
    private val state: SearchParkState.ExploreState,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val action = when (value) {
            true -> state.map.onShow
            false -> state.map.onHide
        }

        action.invoke()
    }
}
