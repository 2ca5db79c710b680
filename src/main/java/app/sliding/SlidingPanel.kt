/*
 * Turns a touch-dragged view into a panel whose inner content view grows from its measured height
 * up to 80% of the screen, while the panel's equal margins on all four sides shrink toward zero.
 * onTouch sends move events to onDragDown or onDragUp, which write the content view's
 * minimumHeight and the panel's margins directly. On release, animateHeight and
 * animateBottomMargin finish the motion with ValueAnimators. collapsedHeight, currentHeight and
 * touchStartY are shared across events, and install always calls clearState before bind.
 */
package app.sliding

import android.animation.ValueAnimator
import android.content.res.Resources
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class SlidingPanel private constructor(
    private val slidingView: View,
    private val contentView: View,
    private val callback: (Float) -> Unit
) {

    /**
     * Kept so that a new animation can cancel a running one of the same kind before replacing it.
     */
    private var heightAnimator: ValueAnimator? = null
    private var marginAnimator: ValueAnimator? = null
    private val interpolator = LinearInterpolator()

    private var touchStartY: Float = 0f
    /**
     * 12dp converted to pixels and truncated; at density 3 it is 36. It is both the resting margin
     * and the largest margin that applyBottomMargin accepts.
     */
    private val marginPx: Int = dp(DEFAULT_SPACING)
    /**
     * Fully expanded height: 80% of the display height in pixels, taken from system resources; a
     * 2000 px screen gives 1600.
     */
    private val expandedHeight: Int = (Resources.getSystem().displayMetrics.heightPixels * 0.8f).toInt()

    /**
     * Zero means not yet measured: the first ACTION_DOWN records the content view's laid-out
     * height, and clearState sets it back to zero.
     */
    private var collapsedHeight = 0
    private var currentHeight = 0

    private fun animateBottomMargin(
        from: Int,
        to: Int
    ) {
        // Returns early when there is nothing to animate or the margin is already at the target,
        // so a release at rest starts no animator.
        if (from == to || getMarginParams().bottomMargin == to) return
        marginAnimator?.cancel()

        marginAnimator = ValueAnimator.ofInt(from, to).apply {
            interpolator = this@SlidingPanel.interpolator
            addUpdateListener { valueAnimator ->
                onMarginAnimationUpdate(this@SlidingPanel, valueAnimator)
            }
            duration = 300L
            start()
        }
    }

    private fun onMarginAnimationUpdate(panel: SlidingPanel, animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        panel.applyBottomMargin(value)
    }

    private fun getMarginParams(): ViewGroup.MarginLayoutParams {
        return slidingView.layoutParams as ViewGroup.MarginLayoutParams
    }

    /**
     * Height can only shrink here, because the min with currentHeight keeps the result at or below
     * the current height. Once the content is collapsed, this method restores the margin instead.
     */
    private fun onDragUp(diff: Float) {
        val diffPx = (diff * 0.5f).toInt()

        val contentMinHeight = contentView.minimumHeight
        if (contentMinHeight > collapsedHeight) {
            val newHeight = min(currentHeight, contentMinHeight + diffPx)
            applyContentHeight(newHeight)
        } else if (getMarginParams().bottomMargin < marginPx) {
            val newMargin = maxOf(0, (diff * -0.5f).toInt() - marginPx)
            applyBottomMargin(newMargin)
        }
    }

    private fun onDragDown(diff: Float) {
        val diffPx = (diff * 0.5f).toInt()
        // The margin is used up before the height grows. With marginPx 36 and diff 40, diffPx is
        // 20 and the margin becomes 16; the height starts to increase only once the margin reaches
        // 0.
        if (getMarginParams().bottomMargin > 0) {
            val newMargin = maxOf(0, marginPx - diffPx)
            applyBottomMargin(newMargin)
        } else {
            // The max with currentHeight means this branch never shrinks the content, and heights
            // beyond expandedHeight are dropped rather than clamped.
            val newHeight = max(currentHeight, contentView.minimumHeight + diffPx)
            if (newHeight <= expandedHeight) {
                applyContentHeight(newHeight)
            }
        }
    }

    private fun onTouch(panel: SlidingPanel, view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                panel.touchStartY = event.y
                // Measured on the first touch, after layout has given the content view a height.
                // Pinning minimumHeight to that height lets later size changes go through
                // minimumHeight.
                if (collapsedHeight == 0) {
                    collapsedHeight = contentView.height
                    currentHeight = collapsedHeight
                    contentView.minimumHeight = collapsedHeight
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger is above the point where it went down.
                val diff = panel.touchStartY - event.y
                when {
                    diff > 0 -> panel.onDragDown(diff)
                    diff < 0 -> {
                        val location = IntArray(2)
                        panel.slidingView.getLocationOnScreen(location)
                        panel.onDragUp(location[1] - event.y)
                    }
                }
                // After a 10px move, the parent and grandparent are told not to intercept, so a
                // scrolling container does not take over the drag. The listener then returns false
                // for this event.
                if (abs(diff) > 10f) {
                    panel.slidingView.parent.requestDisallowInterceptTouchEvent(true)
                    panel.slidingView.parent.parent.requestDisallowInterceptTouchEvent(true)
                    return false
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                when {
                    // Если минимальная высота не равна ни collapsed, ни expanded
                    // значит движение не завершено — анимируем по направлению
                    panel.contentView.minimumHeight != panel.collapsedHeight &&
                            panel.contentView.minimumHeight != panel.expandedHeight -> {

                        // If the finger ends above its start point, the panel expands; otherwise
                        // it collapses.
                        val isMovingDown = event.y < panel.touchStartY
                        panel.animateHeight(isMovingDown)
                    }

                    // Уже collapsed — значит нужно вернуть margin обратно
                    panel.contentView.minimumHeight == panel.collapsedHeight -> {
                        panel.animateBottomMargin(
                            from = panel.getMarginParams().bottomMargin,
                            to = panel.marginPx
                        )
                    }

                    // Уже expanded — значит нужно убрать margin
                    panel.contentView.minimumHeight == panel.expandedHeight -> {
                        panel.animateBottomMargin(
                            from = panel.getMarginParams().bottomMargin,
                            to = 0
                        )
                    }
                }
                panel.touchStartY = 0f
            }
        }
        return true
    }

    private fun clearState() {
        // Resets all four sides to the full margin. Reassigning layoutParams makes the view
        // request a new layout.
        getMarginParams().setMargins(marginPx, marginPx, marginPx, marginPx)
        slidingView.layoutParams = getMarginParams()
        contentView.minimumHeight = 0
        slidingView.setOnTouchListener(null)
        collapsedHeight = 0
        touchStartY = 0f
        currentHeight = 0
    }

    private fun animateHeight(isMovingDown: Boolean) {
        // This height animation runs for 150ms. The margin animation started below uses fixed
        // endpoints and a 300ms duration.
        val target = (if (isMovingDown) expandedHeight else collapsedHeight)
        val start = contentView.minimumHeight
        heightAnimator?.cancel()
        heightAnimator = ValueAnimator.ofInt(start, target).apply {
            addUpdateListener { valueAnimator ->
                onHeightAnimationUpdate(this@SlidingPanel, valueAnimator)
            }
            interpolator = this@SlidingPanel.interpolator
            duration = 150
            start()
        }
        if (target == expandedHeight) {
            animateBottomMargin(from = marginPx, to = 0)
        } else {
            animateBottomMargin(from = 0, to = marginPx)
        }
    }

    private fun onHeightAnimationUpdate(
        panel: SlidingPanel,
        animation: ValueAnimator
    ) {
        panel.applyContentHeight(animation.animatedValue as Int)
    }

    private fun applyContentHeight(height: Int) {
        if (currentHeight != height) {
            currentHeight = height
            contentView.minimumHeight = currentHeight
            // The fraction of the way from collapsed to expanded. With collapsed 200, expanded
            // 1600 and height 900, it gives 700 / 1400 = 0.5.
            val factor = (height - collapsedHeight) / (expandedHeight - collapsedHeight).toFloat()
            callback(factor)
        }
    }

    private fun applyBottomMargin(margin: Int) {
        // Margins above marginPx are ignored, so drag math never makes the margin wider than its
        // resting value.
        if (getMarginParams().bottomMargin == margin || margin > marginPx) return
        getMarginParams().setMargins(margin, margin, margin, margin)
        slidingView.layoutParams = getMarginParams()
    }

    fun bind() {
        // Reports the collapsed state before any touch arrives.
        callback(0.0f)
        slidingView.setOnTouchListener { view, event ->
            onTouch(this, view, event)
        }
    }

    companion object {
        private const val DEFAULT_SPACING = 12

        private fun dp(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

        fun View.install(
            childView: View,
            callback: (Float) -> Unit
        ) {
            SlidingPanel(this, childView, callback)
                .also { it.clearState() }
                .bind()
        }

        /**
         * Resets the views the same way install does but never calls bind. No touch listener is
         * attached, so the callback is never called.
         */
        fun View.installWithoutCallback(childView: View) {
            SlidingPanel(this, childView, ::emptyCallback)
                .also { it.clearState() }
        }

        private fun emptyCallback(factor: Float) {}
    }
}
