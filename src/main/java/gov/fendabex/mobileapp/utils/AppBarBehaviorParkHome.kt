/*
 * Lets an app bar stretch past its laid-out height when the content is pulled down, then animate
 * back when the drag ends. It only does this when a view tagged "overScroll" is an
 * AppCompatImageView and is visible. onLayoutChild finds that view and records the heights once.
 * onNestedPreScroll sends drags to stretch while the bar is at or below that height.
 * onStopNestedScroll calls springBack, which shares dragOffset and scaleFactor with stretch.
 */
package gov.fendabex.mobileapp.utils

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.max
import kotlin.math.min

class AppBarBehaviorParkHome : AppBarLayout.Behavior {
    private var overScrollView: View? = null
    private var collapsedHeight = 0
    private var overScrollHeight = 0
    private var dragOffset = 0f
    private var scaleFactor = 0f
    private var targetBottom = 0
    private var nestedScrolling = false
    private var animator: ValueAnimator? = null

    constructor() : super()
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    private fun captureHeights(abl: AppBarLayout) {
        abl.clipChildren = false
        collapsedHeight = abl.height
        // Throws if no overScroll view has been found, so it must only be called after the lookup
        // in onLayoutChild succeeds.
        overScrollHeight = overScrollView?.height!!
    }

    private fun springBack(abl: AppBarLayout) {
        // A negative offset is cleared without animating; only a positive offset animates back.
        if (dragOffset < 0) dragOffset = 0f
        if (dragOffset > 0) {
            dragOffset = 0f
            animator?.cancel()
            // Animates from the last stretched scale down to 1, and at 1 the bottom returns to
            // collapsedHeight.
            animator = ValueAnimator.ofFloat(scaleFactor, 1f)
                .setDuration(300)
            animator?.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                overScrollView?.scaleX = value
                overScrollView?.scaleY = value
                // The bottom moves by half of the view's extra height: with overScrollHeight 400
                // and value 1.5, 200 × 0.5 adds 100 px.
                abl.bottom = collapsedHeight + (overScrollHeight / 2 * (value - 1)).toInt()
            }
            animator?.start()
        }
    }

    private fun stretch(abl: AppBarLayout, target: View, dy: Int) {
        // A downward pull has negative dy, so subtracting it grows the offset, which is capped at
        // 500; an upward dy shrinks it.
        dragOffset = min(dragOffset + -dy, 500f)
        // The scale reaches its 1.5 limit at an offset of 250, since 250/500 + 1 = 1.5; a negative
        // offset is clamped to 1.
        scaleFactor = max(1f, min(1.5f, dragOffset / 500f + 1f))
        overScrollView?.scaleX = scaleFactor
        overScrollView?.scaleY = scaleFactor
        targetBottom = collapsedHeight + (overScrollHeight / 2 * (scaleFactor - 1)).toInt()
        abl.bottom = targetBottom
        // Keeps the scrolling content at its top while the bar stretches.
        target.scrollY = 0
    }

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        abl: AppBarLayout,
        layoutDirection: Int
    ): Boolean {
        val l = super.onLayoutChild(parent, abl, layoutDirection)

        // auto stretching only for overScroll type layout
        if (overScrollView == null) {
            // The lookup is repeated on every layout until a tagged view is found.
            overScrollView = parent.findViewWithTag("overScroll")
        }
        if (overScrollView != null && (overScrollView is AppCompatImageView)) {
            // Heights are captured only while overScrollHeight is still 0, so a later stretch does
            // not overwrite them.
            if (overScrollView?.visibility == View.VISIBLE && overScrollHeight == 0) captureHeights(abl)
        }
        return l
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        if (overScrollView != null && overScrollView is AppCompatImageView) {
            // The bar stretches when pulled down while fully expanded, or when pushed up while
            // still taller than collapsedHeight.
            if (overScrollView?.visibility == View.VISIBLE && (dy < 0 && child.bottom >= collapsedHeight || dy > 0 && child.bottom > collapsedHeight)) {
                stretch(child, target, dy)
                // Returning here skips the default collapse logic, and consumed is left unset.
                return
            }
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        nestedScrolling = true
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        abl: AppBarLayout,
        target: View,
        type: Int
    ) {
        springBack(abl)
        super.onStopNestedScroll(coordinatorLayout, abl, target, type)
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        if (velocityY > 100f) nestedScrolling = false
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
    }

    companion object {
        const val LIMIT = 8
    }
}
