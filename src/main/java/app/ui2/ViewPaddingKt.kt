package app.ui2

import android.view.View
import l2.a0_2

fun applyInsetPadding(view: View, typeMask: Int) {
    // The padding is captured before any insets arrive, so repeated insets passes add to the
    // original padding instead of accumulating.
    val initialPaddingLeft = view.paddingLeft
    val initialPaddingTop = view.paddingTop
    val initialPaddingRight = view.paddingRight
    val initialPaddingBottom = view.paddingBottom

    a0_2.D0(view) { v, insets ->
        val bars = insets.f(typeMask)
        v.setPadding(
            initialPaddingLeft + bars.a,
            initialPaddingTop + bars.b,
            initialPaddingRight + bars.c,
            initialPaddingBottom + bars.d
        )
        v.requestLayout()
        insets
    }
    view.runWhenAttached()
}

// Requests insets now, or as soon as the view gets attached to a window.
fun View.runWhenAttached() {
    if (isAttachedToWindow) {
        a0_2.l0(this)
    } else {
        if (isAttachedToWindow) {
            a0_2.l0(this)
        } else {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The listener removes itself first, which makes it one-shot, so later
                    // re-attaches do not trigger the call again.
                    this@runWhenAttached.removeOnAttachStateChangeListener(this)
                    a0_2.l0(v)
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            })
        }
    }
}
