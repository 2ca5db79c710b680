package app.search3

import androidx.compose.foundation.pager.PagerState as j0_2
import androidx.compose.foundation.gestures.scrollBy
import kotlinx.coroutines.delay

/**
 * Выполняет плавную пошаговую анимацию скролла с заданной задержкой между шагами.
 */
suspend fun animateSteps(
    scrollState: j0_2,
    distance: Float,
    steps: Int = 50,
    delayMillis: Long = 16L // Примерно 60 FPS
) {
    // This is Long division: with the defaults, 50 / 16 gives 3 scrolls of distance / 3 each.
    val stepSize = distance / (steps / delayMillis).toInt()
    repeat((steps / delayMillis).toInt()) {
        scrollState.scrollBy(stepSize)
        delay(delayMillis)
    }
}
