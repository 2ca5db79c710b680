/*
 * Colours a window's status bar area, using a resource colour when no colour is given. Before API
 * 35 it sets the window's status bar colour. From API 35 it installs an insets listener that
 * paints the decor view and pads it below the bar.
 */
package app.ui2

import androidx.core.content.ContextCompat

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsets
import gov.fendabex.mobileapp.R

fun setStatusBarColor(window: Window, color: Int? = null) {
    val resources = window.context
    val defaultColor = ContextCompat.getColor(resources, R.color.status_bar_utils_default_color)
    val resolvedColor = color ?: defaultColor

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        // From API 35 the decor view is painted behind the status bar inset instead
        window.decorView.setOnApplyWindowInsetsListener { view, insets ->
            applyStatusBarInsets(resolvedColor, view, insets)
        }
    } else {
        window.statusBarColor = resolvedColor
    }
}

private fun applyStatusBarInsets(
    statusBarColor: Int,
    view: View,
    insets: WindowInsets
): WindowInsets {
    val top = insets.getInsets(WindowInsets.Type.statusBars()).top
    view.setBackgroundColor(statusBarColor)
    view.setPadding(0, top, 0, 0)
    // Insets are returned unconsumed so child views still receive them.
    return insets
}
