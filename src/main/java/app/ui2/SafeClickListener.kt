package app.ui2

import android.os.SystemClock
import android.view.View

/**
 * A click listener that ignores taps coming within [interval] ms of the last one it passed on.
 */
abstract class SafeClickListener(private val interval: Long = 1000L) : View.OnClickListener {
    private var lastClickTime = 0L

    abstract fun onSafeClick(view: View?)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < interval) return
        lastClickTime = now
        onSafeClick(v)
    }
}
