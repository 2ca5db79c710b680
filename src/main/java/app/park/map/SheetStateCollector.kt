/*
 * Watches the bottom sheet's value and stores a header offset, derived from the sheet's current
 * offset, into a Compose state that the header reads.
 */
package app.park.map

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.anchoreddraggable.BottomSheetState
import app.ui.anchoreddraggable.requireOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class SheetStateCollector(
    private val scope: CoroutineScope,
    private val headerState: MutableState<Dp>,
    private val bottomSheetState: BottomSheetState,
) : FlowCollector<SheetValue> {
    override suspend fun emit(value: SheetValue) {
        // A hidden sheet resets the header to zero without reading the offset.
        if (value == SheetValue.Hidden) {
            headerState.value = 0.dp
            return
        }

        // The offset may not be available yet; skip the update in that case.
        runCatching {
            bottomSheetState.requireOffset()
        }
            .getOrNull()
            ?.also { headerState.value = it + 16.dp }
    }
}
