/*
 * Collects a flow of Dp values and writes each one into a Compose MutableState, so composables
 * reading it see the latest offset.
 */
package app.park.map

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.FlowCollector

class OffsetFlowCollector(
    private val offsetState: MutableState<Dp>,
) : FlowCollector<Dp> {
    override suspend fun emit(value: Dp) {
        offset(value)
    }

    private fun offset(value: Dp) {
        offsetState.value = value
    }
}
