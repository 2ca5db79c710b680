package gov.fendabex.mobileapp.utils

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.max

/**
 * Scales a visible AppCompatImageView tagged "overScroll" and pushes the bar's bottom down when
 * the user pulls past full expansion, then animates both back once the nested scroll stops.
 */
class AppBarBehaviour : AppBarLayout.Behavior {

    private var overScrollView: View? = null
    private var appBarHeight = 0
    private var overScrollHeight = 0

    // Track scroll progress
    private var accumulatedScroll: Float = 0f
    /**
     * Starts at 0, but animateReset only runs after scaleOnScroll has set this to at least 1.
     */
    private var scaleFactor: Float = 0f

    private var targetBottom: Int = 0

    private var isScrolling: Boolean = false

    companion object {}

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor() : super()

    private var scaleAnimator: ValueAnimator? = null

    private fun initHeights(appBarLayout: AppBarLayout) {
        // Allow children to break out of appBarLayout
        appBarLayout.clipChildren = false

        appBarHeight = appBarLayout.height
        // Throws if overScrollView is null; onLayoutChild calls this only after finding a visible
        // view.
        overScrollHeight = overScrollView?.height!!
    }

    private fun animateReset(appBarLayout: AppBarLayout) {
        // Only runs after a pull. Zeroing accumulatedScroll first means a second stop call does
        // not restart the animation.
        if (accumulatedScroll < 0f) accumulatedScroll = 0f
        if (accumulatedScroll > 0f) {
            accumulatedScroll = 0f
            // Cancel any running reset so two animators never write the scale at once.
            scaleAnimator?.cancel()
            scaleAnimator = ValueAnimator.ofFloat(scaleFactor, 1f).apply {
                duration = 300
                addUpdateListener { animation ->
                    val animatedValue = animation.animatedValue as Float
                    overScrollView?.scaleX = animatedValue
                    overScrollView?.scaleY = animatedValue
                    // Moves the bar back towards its resting height in step with the image as it
                    // shrinks back.
                    appBarLayout.bottom = appBarHeight + ((overScrollHeight/2) * (animatedValue - 1)).toInt()
                }
            }
            scaleAnimator?.start()
        }
    }

    /**
     * Pulling down gives negative dy. accumulatedScroll is capped at 500, and scale = 1 +
     * accumulated/500 is clamped to [1, 1.5]. Example: dy -100 from rest gives 100 and scale 1.2.
     * With overScrollHeight 400 and appBarHeight 600, bottom = 600 + 200*0.2 = 640. Upward scrolls
     * lower the total and can take it below 0, but scale never drops under 1.
     */
    private fun scaleOnScroll(appBarLayout: AppBarLayout, target: View, dy: Int) {
        // Increase scroll depth on each pull down
        accumulatedScroll = minOf(accumulatedScroll + -dy.toFloat(), 500f)

        // Scale factor based on accumulated scroll
        scaleFactor = max(1f, minOf(1.5f, 1f + accumulatedScroll / 500f))

        // Apply scaling to overScrollView
        overScrollView?.apply {
            scaleX = scaleFactor
            scaleY = scaleFactor
        }

        // Calculate the position and height scaling of AppBarLayout
        targetBottom = appBarHeight + ((overScrollHeight/2) * (scaleFactor - 1)).toInt()

        // Apply new bottom to shift the AppBarLayout
        appBarLayout.bottom = targetBottom

        // Ensure content is not consumed during scaling
        target.scrollY = 0
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        if (velocityY > 100f) {
            isScrolling = false
        }
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
    }

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        abl: AppBarLayout,
        layoutDirection: Int
    ): Boolean {
        // Super lays the bar out first, so its height is real when initHeights reads it.
        val result = super.onLayoutChild(parent, abl, layoutDirection)

        // The tag lookup runs only until a visible view is found, and the result is kept for later
        // layouts.
        if (overScrollView == null) {
            overScrollView =
                parent.findViewWithTag<View>("overScroll")
            if (overScrollView != null) {
                if (overScrollView is AppCompatImageView) {
                    if (overScrollView!!.visibility == View.VISIBLE)
                        initHeights(abl)
                    else
                        overScrollView = null
                }
            }
        }
        return result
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

        // Scale only while overScrollView is a visible image and the app bar is fully expanded
        if (overScrollView != null && (overScrollView is AppCompatImageView)) {
            // Scale on a pull down while the bar is fully expanded, or on a push up while it still
            // reaches past its resting height. All other scrolls get the default collapse
            // behaviour, and consumed is left untouched.
            if (overScrollView!!.visibility == View.VISIBLE && ((dy < 0 && child.bottom >= appBarHeight) ||
                        (dy > 0 && child.bottom > appBarHeight))
            ) {
                scaleOnScroll(child, target, dy)
            } else {
                super.onNestedPreScroll(
                    coordinatorLayout, child, target, dx, dy, consumed, type
                )
            }
        } else {
            super.onNestedPreScroll(
                coordinatorLayout, child, target, dx, dy, consumed, type
            )
        }
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        isScrolling = true
        return super.onStartNestedScroll(parent, child, directTargetChild, target, axes, type)
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        abl: AppBarLayout,
        target: View,
        type: Int
    ) {
        // Start animation to reset everything to its original state
        animateReset(abl)
        // The reset animation starts before the default stop handling.
        super.onStopNestedScroll(coordinatorLayout, abl, target, type)
    }

}
