/*
 * A RecyclerView that keeps its minimum height at least as tall as the tallest item the snap
 * helper has centered since the view was created. Each listener given to addOnScrollListener is
 * registered through a NonGeoHeightListener wrapper. The wrapper passes every callback on and then
 * measures the snapped view after each scroll. Because measuring lives in the wrappers, nothing is
 * resized until a listener is added and setSnapHelper has been called. The wrapper map lets
 * removal find the registered object.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlin.math.max

class NonGeoCarouselView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    private var snapHelper: SnapHelper? = null
    private var currentPosition = 0
    private var notAtEnd = true
    /**
     * Caller listener to registered wrapper; created lazily on the first add.
     */
    private var scrollListenerWrappers: MutableMap<OnScrollListener, OnScrollListener>? = null
    fun setSnapHelper(snapHelper: SnapHelper) {
        this.snapHelper = snapHelper
    }

    /**
     * At idle, position 0 sets notAtEnd to true and the last position sets it to false; the !! on
     * adapter requires one to be attached when the last-item check runs.
     */
    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE) {
            if (currentPosition == 0) {
                notAtEnd = true
            } else if (currentPosition == adapter!!.itemCount - 1) {
                notAtEnd = false
            }
        }
    }

    override fun addOnScrollListener(listener: OnScrollListener) {
        val wrappers = scrollListenerWrappers ?: HashMap<OnScrollListener, OnScrollListener>().also {
            scrollListenerWrappers = it
        }
        val wrapper = NonGeoHeightListener(listener, this)
        wrappers[listener] = wrapper
        super.addOnScrollListener(wrapper)
    }

    override fun removeOnScrollListener(listener: OnScrollListener) {
        // A listener with no recorded wrapper is removed as given.
        super.removeOnScrollListener(scrollListenerWrappers?.remove(listener) ?: listener)
    }

    /**
     * The smooth scroll starts now, and the posted scrollToPosition on a later message-loop pass
     * cancels it and jumps to the position.
     */
    override fun smoothScrollToPosition(position: Int) {
        super.smoothScrollToPosition(position)
        post { scrollToPosition(position) }
    }

    internal class NonGeoHeightListener(
        private val listener: OnScrollListener, private val nonGeoView: NonGeoCarouselView
    ) : OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            listener.onScrollStateChanged(recyclerView, newState)
        }

        /**
         * Forwards to the wrapped listener, then measures the snapped view at the carousel's exact
         * width and unbounded height. Returns early when there is no snapped view or it isn't
         * bound to an adapter position.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            listener.onScrolled(recyclerView, dx, dy)
            val layoutManager =
                nonGeoView.layoutManager as? LinearLayoutManager
            if (layoutManager != null && nonGeoView.snapHelper != null) {
                val centerView: View? = nonGeoView.snapHelper?.findSnapView(layoutManager)
                if (centerView == null || nonGeoView.getChildAdapterPosition(centerView) == NO_POSITION) return
                centerView.measure(
                    MeasureSpec.makeMeasureSpec(
                        nonGeoView.measuredWidth, MeasureSpec.EXACTLY
                    ), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                val measuredHeight = centerView.measuredHeight
                // Keeps the larger of the current minimum and the new height, so the view only
                // grows. For example, a minimum of 300 with a snapped item of 240 stays 300, while
                // an item of 360 raises it to 360.
                nonGeoView.minimumHeight = max(nonGeoView.minimumHeight, measuredHeight)
            }
        }
    }

    companion object
}
