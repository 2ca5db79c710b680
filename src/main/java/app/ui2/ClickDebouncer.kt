package app.ui2

import android.os.SystemClock

/**
 * Wraps a click block so that calls within [windowMs] of the last accepted call are dropped.
 */
internal object ClickDebouncer {
    fun <T> debounce(windowMs: Long, block: (T) -> Unit): (T) -> Unit {
        var lastAccepted = 0L
        return { value ->
            val now = SystemClock.elapsedRealtime()
            if (lastAccepted == 0L || now - lastAccepted >= windowMs) {
                lastAccepted = now
                block(value)
            }
        }
    }
}
