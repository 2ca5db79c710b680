package app.ui2

import P0.x0_2
import P0.z0_2

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

fun setStatusBarGradient(
    window: Window,
    color: Long = x0_2.b.a(),
    alpha: Float = 0.3f
) {
    val context = window.context
    val statusBarHeightResId = context.resources.getIdentifier(
        "status_bar_height",
        "dimen",
        "android"
    )
    // getIdentifier returns 0 when the dimen is absent, and the overlay then has zero height.
    val statusBarHeight = if (statusBarHeightResId > 0) {
        context.resources.getDimensionPixelSize(statusBarHeightResId)
    } else {
        0
    }
    // The two gradient stops differ only in passing alpha versus 0f in the same argument.
    val gradientStartColor = z0_2.k(
        x0_2.l(color, alpha, 0f, 0f, 0f, 14, null)
    )
    val gradientEndColor = z0_2.k(
        x0_2.l(color, 0f, 0f, 0f, 0f, 14, null)
    )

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

    // The tag lets a repeat call find and remove the earlier overlay instead of stacking another
    // on top.
    val decorView = window.decorView as ViewGroup
    val existing = decorView.findViewWithTag<View>("status_bar_tint")
    if (existing != null) {
        decorView.removeView(existing)
    }

    overlay.tag = "status_bar_tint"
    decorView.addView(overlay)

    window.statusBarColor = z0_2.k(
        x0_2.b.e()
    )
}
