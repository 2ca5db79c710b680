/*
 * Adds window insets of the given type to the view's padding on all four sides, then makes sure
 * insets get requested once the view is attached.
 */
package app.ui2

import android.view.View
import androidx.core.view.ViewCompat

fun applyInsetPadding(view: View, typeMask: Int) {
    // The base padding is captured once, so each dispatch recomputes from it. With top padding 8
    // and a 24 px bar, every pass sets 32, never 56.
    val initialPaddingLeft = view.paddingLeft
    val initialPaddingTop = view.paddingTop
    val initialPaddingRight = view.paddingRight
    val initialPaddingBottom = view.paddingBottom

    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val bars = insets.getInsets(typeMask)
        v.setPadding(
            initialPaddingLeft + bars.left,
            initialPaddingTop + bars.top,
            initialPaddingRight + bars.right,
            initialPaddingBottom + bars.bottom
        )
        v.requestLayout()
        // Insets are returned unconsumed, so child views still receive them.
        insets
    }
    view.runWhenAttached()
}

// Requests insets now, or as soon as the view gets attached to a window.
fun View.runWhenAttached() {
    // Insets are dispatched only to attached views, so a request made while detached has to wait
    // for attachment.
    if (isAttachedToWindow) {
        ViewCompat.requestApplyInsets(this)
    } else {
        if (isAttachedToWindow) {
            ViewCompat.requestApplyInsets(this)
        } else {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The listener removes itself, so the request happens on the first attach
                    // only.
                    this@runWhenAttached.removeOnAttachStateChangeListener(this)
                    ViewCompat.requestApplyInsets(v)
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            })
        }
    }
}
