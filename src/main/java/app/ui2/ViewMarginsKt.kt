package app.ui2

import android.view.View
import android.view.ViewGroup
import l2.a0_2

fun applyInsetMargins(view: View, typeMask: Int) {
    val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    // The margins are captured once, so every insets pass adds to the original values instead of
    // stacking.
    val initialTop = lp.topMargin
    val initialBottom = lp.bottomMargin

    a0_2.D0(view) { v, insets ->
        val bars = insets.f(typeMask)
        lp.topMargin = initialTop + bars.b
        lp.bottomMargin = initialBottom + bars.d
        v.layoutParams = lp
        v.requestLayout()
        insets
    }
    view.runWhenAttached()
}
