/*
 * Suspends until the next frame and then calls animateScrollWithDelay once. It passes the index
 * and the offsetState.e() value read after that frame, along with extra.
 */
package app.featured.state

import androidx.compose.foundation.pager.PagerState as j0_2
import kotlinx.coroutines.android.awaitFrame
import androidx.compose.runtime.State as G2_2
import androidx.compose.runtime.MutableIntState as Y0_2

internal suspend fun positionUpdateOnce(
    listState: j0_2,
    indexState: G2_2<Int>,
    offsetState: Y0_2,
    extra: Int,
) {
    awaitFrame()

    animateScrollWithDelay(
        listState,
        indexState.value,
        offsetState.e(),
        extra,
    )
}
