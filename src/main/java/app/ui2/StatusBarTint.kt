/*
 * Lays a top-to-bottom gradient view, sized to the system status bar height, over the window's
 * decor view. It makes the status bar itself transparent so the gradient shows through. Calling it
 * again replaces the earlier overlay, found by its tag, instead of stacking a second one.
 */
package app.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

fun setStatusBarGradient(
    window: Window,
    color: Color = Color.Black,
    alpha: Float = 0.3f
) {
    val context = window.context
    val statusBarHeightResId = context.resources.getIdentifier(
        "status_bar_height",
        "dimen",
        "android"
    )
    // The platform dimension is looked up by name; if it is absent the overlay gets zero height
    // and shows nothing.
    val statusBarHeight = if (statusBarHeightResId > 0) {
        context.resources.getDimensionPixelSize(statusBarHeightResId)
    } else {
        0
    }
    val gradientStartColor = color.copy(alpha = alpha).toArgb()
    val gradientEndColor = color.copy(alpha = 0f).toArgb()

    val gradientDrawable = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(gradientStartColor, gradientEndColor)
    )

    val overlay = View(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            statusBarHeight
        )
        background = gradientDrawable
    }

    val decorView = window.decorView as ViewGroup
    val existing = decorView.findViewWithTag<View>("status_bar_tint")
    if (existing != null) {
        decorView.removeView(existing)
    }

    overlay.tag = "status_bar_tint"
    decorView.addView(overlay)

    window.statusBarColor = Color.Transparent.toArgb()
}
