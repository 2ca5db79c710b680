/*
 * Scales a RecyclerView's children by their distance from the middle of the list, so the centered
 * item shows at full size and items toward the edges shrink. Each scroll lets LinearLayoutManager
 * move the views first and then rescales every attached child. After each layout, zero-distance
 * scroll calls and onLayoutCompleted apply the same scaling without moving anything. Horizontal
 * lists change only scaleY and check the adapter's selectedPosition, while vertical lists change
 * both axes whatever the selection. The scalingEnabled flag, set from outside, gates every scaling
 * pass.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.adapter.GuidedToursAdapter
import kotlin.math.abs
import kotlin.math.min
import app.ui2.UiHelper

class CarouselLayoutManager(
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean,
    adapter: GuidedToursAdapter,
) : LinearLayoutManager(context, orientation, reverseLayout) {

    private val adapter: GuidedToursAdapter? = adapter
    private val context: Context? = context
    /**
     * Fraction taken off full size at the falloff distance: a child whose center is extent or more
     * from the middle is drawn at 0.85.
     */
    private val shrinkRatio = 0.15f
    /**
     * Falloff distance as a fraction of half the list's width or height; every child beyond it
     * gets the same smallest scale.
     */
    private val falloffRatio = 0.9f
    private var scalingEnabled = true

    init {
        // With auto-measure off, measuring goes through the layout manager's onMeasure rather than
        // through a layout pass over the children.
        setAutoMeasureEnabled(false)
    }

    private fun isScalingEnabled(): Boolean {
        return scalingEnabled
    }

    /**
     * Scales each child's height linearly, from 1 at the list's horizontal center down to 0.85 at
     * extent or beyond. Example: width 1000 gives mid 500 and extent 450; a child centered at 275
     * is 225 away, so the ratio is 0.5 and its scale is 1 - 0.15 * 0.5 = 0.925.
     */
    private fun applyScale() {
        // Perform scaling after laying out children
        val mid = width / 2.0f
        val extent = mid * falloffRatio
        val scale = 1 - shrinkRatio
        for (i in 0 until childCount) {
            val child = getChildAt(i)!!
            val childMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f
            val distFromCenter = min(
                extent, abs(mid - childMid)
            )
            val radioWithMid = distFromCenter / extent
            val scaleForChild = 1 + (scale - 1) * radioWithMid

            // Sets the view to be smaller the farther it is from the middle
            if (adapter != null && adapter.selectedPosition == -1) {
                child.scaleY = scaleForChild
            } else {
                if (scaleForChild > 0.9f) {
                    child.scaleY = scaleForChild
                } else {
                    // Without a context the child's previous scaleY is left unchanged.
                    if (context != null) {
                        if (UiHelper.isTablet(context)) {
                            child.scaleY = 0.96f
                        } else {
                            if (UiHelper.isLandscape(context)) {
                                child.scaleY = 0.96f
                            } else {
                                child.scaleY = 0.94f
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The superclass scroll runs first, so children sit in their new places before rescaling, and
     * the distance it reports is returned. Rescaling here happens only while nothing is selected.
     */
    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        if (getOrientation() == HORIZONTAL) {
            val orientation = super.scrollHorizontallyBy(dx, recycler, state)
            if (isScalingEnabled()) {
                if (adapter != null && adapter.selectedPosition == -1) {
                    applyScale()
                }
            }
            return orientation
        }
        // A vertical list reports no horizontal movement.
        return 0
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        if (orientation == VERTICAL) {
            val orientation = super.scrollVerticallyBy(dy, recycler, state)
            // Same interpolation as applyScale, measured along the height, but it scales both axes
            // and ignores selection. Example: height 800 gives mid 400 and extent 360, so a child
            // 360 or more from the middle gets 0.85.
            if (isScalingEnabled()) {
                // Perform scaling after laying out children
                val mid = height / 2.0f
                val extent = mid * falloffRatio
                val scale = 1 - shrinkRatio
                for (i in 0 until childCount) {
                    val child = getChildAt(i)!!
                    val childMid = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2.0f
                    val distFromCenter = min(
                        extent, abs(mid - childMid)
                    )
                    val radioWithMid = distFromCenter / extent
                    val scaleForChild = 1 + (scale - 1) * radioWithMid
                    child.scaleX = scaleForChild
                    child.scaleY = scaleForChild
                }
            }
            return orientation
        }

        return 0
    }

    /**
     * Takes effect on the next scroll or layout; turning it off leaves views at whatever scale
     * they already have.
     */
    fun setScalingEnabled(scalingEnabled: Boolean) {
        this.scalingEnabled = scalingEnabled
    }

    /**
     * The zero-distance scrolls rescale the freshly laid out children without moving them; only
     * the call that matches the orientation does anything.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        scrollVerticallyBy(0, recycler, state)
        scrollHorizontallyBy(0, recycler, state)
    }

    /**
     * Reapplies horizontal scaling once layout finishes, this time without the selectedPosition
     * check, so selected-state sizes are set here.
     */
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        if (isScalingEnabled()) {
            applyScale()
        }
    }

}
