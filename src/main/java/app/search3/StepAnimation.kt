package app.search3

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.gestures.scrollBy
import kotlinx.coroutines.delay

/**
 * Выполняет плавную пошаговую анимацию скролла с заданной задержкой между шагами.
 */
suspend fun animateSteps(
    scrollState: PagerState,
    distance: Float,
    steps: Int = 50,
    delayMillis: Long = 16L // Примерно 60 FPS
) {
    // Each of the steps scrolls an equal share of the distance.
    val stepSize = distance / steps
    repeat(steps) {
        scrollState.scrollBy(stepSize)
        delay(delayMillis)
    }
}
