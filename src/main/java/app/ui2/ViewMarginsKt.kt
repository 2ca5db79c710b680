/*
 * Adds the top and bottom system insets of the given type to a view's margins, counting from the
 * margins it had when called. It does nothing for views without margin layout params.
 */
package app.ui2

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat

fun applyInsetMargins(view: View, typeMask: Int) {
    val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    val initialTop = lp.topMargin
    val initialBottom = lp.bottomMargin

    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val bars = insets.getInsets(typeMask)
        lp.topMargin = initialTop + bars.top
        lp.bottomMargin = initialBottom + bars.bottom
        v.layoutParams = lp
        v.requestLayout()
        insets
    }
    view.runWhenAttached()
}
