package util

import android.os.SystemClock

object Throttler {
    /**
     * Returns a function that passes a call on to [action] only when at least [windowMs] have gone by
     * since the last call it passed on; calls within the window are dropped.
     */
    fun <T> throttle(windowMs: Long, action: (T) -> Unit): (T) -> Unit {
        var lastCall = 0L
        var called = false
        return { value ->
            val now = SystemClock.elapsedRealtime()
            if (!called || now - lastCall >= windowMs) {
                called = true
                lastCall = now
                action(value)
            }
        }
    }
}
