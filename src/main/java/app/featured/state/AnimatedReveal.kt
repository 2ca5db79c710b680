/*
 * Scrolls the pager by the given offset through animateSteps, then, only when isScrollingEnabled
 * accepts the enabled state, clears focus through clearFocusAfterDelay.
 */
package app.featured.state

import androidx.compose.foundation.pager.PagerState as j0_2
import androidx.compose.ui.focus.FocusManager as n_2
import androidx.compose.ui.platform.b1_2
import app.search3.animateSteps
import androidx.compose.runtime.State as G2_2

internal suspend fun animatedReveal(
    listState: j0_2,
    offset: Int,
    focus: n_2,
    controller: b1_2,
    enabledState: G2_2<Boolean>,
) {
    listState.animateSteps(offset.toFloat())

    if (!isScrollingEnabled(enabledState)) return

    clearFocusAfterDelay(
        controller,
        focus,
    )
}
