package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.helpers

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

class LeftAlignedStaggeredGridLayoutManager : StaggeredGridLayoutManager {

    /**
     * Staggered grid layout manager that moves the last item to the left edge
     * when it does not sit in the first span.
     */
    protected constructor() : super(0, 0) {
        //noop
    }

    constructor(spanCount: Int, orientation: Int) : super(spanCount, orientation)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    override fun layoutDecoratedWithMargins(child: View, left: Int, top: Int, right: Int, bottom: Int) {
        val layoutParams = child.layoutParams as LayoutParams

        // When layoutParams.viewLayoutPosition equals itemCount - 1 and spanIndex is nonzero, the child moves to x=0 and
        // keeps its width: left 300, right 600 becomes 0..300.
        if (layoutParams.viewLayoutPosition == itemCount - 1 && layoutParams.spanIndex != 0) {
            super.layoutDecoratedWithMargins(child, 0, top, right - left, bottom)
        } else {
            super.layoutDecoratedWithMargins(child, left, top, right, bottom)
        }
    }
}
