package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object Debouncer {
    /**
     * Collapses a burst of calls (each less than [waitMs] after the previous one) on [scope]. With
     * [leading] the first call of a burst runs at once; with [trailing] the last one runs when the
     * burst ends, unless it was that first call.
     */
    fun <T> debounce(
        scope: CoroutineScope,
        waitMs: Long,
        leading: Boolean,
        trailing: Boolean,
        action: (T) -> Unit,
    ): (T) -> Unit {
        var timer: Job? = null
        var pending: (() -> Unit)? = null
        return { value ->
            if (timer?.isActive != true && leading) {
                action(value)
            } else if (trailing) {
                pending = { action(value) }
            }
            timer?.cancel()
            timer = scope.launch {
                delay(waitMs)
                val run = pending
                pending = null
                run?.invoke()
            }
        }
    }
}
