package app.featured.state

import H.j0_2
import N0.n_2
import androidx.compose.ui.platform.b1_2
import app.search3.animateSteps
import m0.G2_2

internal suspend fun animatedReveal(
    listState: j0_2,
    offset: Int,
    focus: n_2,
    controller: b1_2,
    enabledState: G2_2<Boolean>,
) {
    // The scroll animation finishes before the enabled check runs.
    listState.animateSteps(offset.toFloat())

    // When disabled, focus is left as it is.
    if (!isScrollingEnabled(enabledState)) return

    clearFocusAfterDelay(
        controller,
        focus,
    )
}
