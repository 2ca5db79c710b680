/*
 * Animates the bottom sheet to its collapsed value; the call suspends until animateTo returns.
 */
package app.park.map

import app.ui.anchoreddraggable.BottomSheetState
import kotlinx.coroutines.CoroutineScope

class CollapseSheetAction(
    private val bottomSheetState: BottomSheetState,
) {
    /**
     * The operator form lets callers write collapse(scope) directly.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        bottomSheetState.animateTo(
            SheetValue.Collapsed,
        )
    }
}
