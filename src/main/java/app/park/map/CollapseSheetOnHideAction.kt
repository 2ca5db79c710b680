/*
 * Animates the bottom sheet to its collapsed value for the hide case, suspending until animateTo
 * returns.
 */
package app.park.map

import app.ui.anchoreddraggable.BottomSheetState
import kotlinx.coroutines.CoroutineScope

class CollapseSheetOnHideAction(
    private val bottomSheetState: BottomSheetState,
) {
    /**
     * The operator form lets callers write action(scope) directly.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        bottomSheetState.animateTo(
            SheetValue.Collapsed,
        )
    }
}
