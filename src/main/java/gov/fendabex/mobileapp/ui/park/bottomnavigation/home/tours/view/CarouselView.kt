/*
 * A RecyclerView that sets its minimum height to fit the item the snap helper currently treats as
 * centered. Every listener passed to addOnScrollListener is wrapped in a CarouselHeightListener,
 * which forwards callbacks unchanged and then remeasures the snapped view after each scroll.
 * Height tracking therefore runs only while at least one listener is registered and a snap helper
 * has been set. A map from each listener to its wrapper lets removeOnScrollListener unregister the
 * object that was actually added.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class CarouselView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    private var snapHelper: SnapHelper? = null
    private var currentPosition = 0
    private var notAtEnd = true
    /**
     * Keys are the callers' listeners and values the wrappers registered with RecyclerView; the
     * map is created on the first add.
     */
    private var scrollListenerWrappers: MutableMap<OnScrollListener, OnScrollListener>? = null
    fun setSnapHelper(snapHelper: SnapHelper) {
        this.snapHelper = snapHelper
    }

    /**
     * When scrolling stops, notAtEnd becomes true at position 0 and false at the last item, and
     * other positions leave it as it was. The !! throws if no adapter is attached when that
     * comparison is reached.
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
        val wrapper = CarouselHeightListener(listener, this)
        wrappers[listener] = wrapper
        super.addOnScrollListener(wrapper)
    }

    override fun removeOnScrollListener(listener: OnScrollListener) {
        // Falls back to the given listener itself when it was never wrapped.
        super.removeOnScrollListener(scrollListenerWrappers?.remove(listener) ?: listener)
    }

    /**
     * The posted scrollToPosition runs on a later pass of the message loop, stops the smooth
     * scroll and jumps straight to the target.
     */
    override fun smoothScrollToPosition(position: Int) {
        super.smoothScrollToPosition(position)
        post { scrollToPosition(position) }
    }

    internal class CarouselHeightListener(
        private val listener: OnScrollListener, private val carouselView: CarouselView
    ) : OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            listener.onScrollStateChanged(recyclerView, newState)
        }

        /**
         * After the caller's callback, the snapped view is measured at the carousel's exact width
         * with unbounded height, which gives its natural height. That height becomes the
         * carousel's minimum, so the carousel can shrink as well as grow. Skipped unless the
         * layout manager is a LinearLayoutManager and the snapped view has an adapter position.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            listener.onScrolled(recyclerView, dx, dy)
            val layoutManager =
                carouselView.layoutManager as? LinearLayoutManager
            if (layoutManager != null && carouselView.snapHelper != null) {
                val centerView: View? = carouselView.snapHelper?.findSnapView(layoutManager)
                if (centerView == null || carouselView.getChildAdapterPosition(centerView) == NO_POSITION) return
                centerView.measure(
                    MeasureSpec.makeMeasureSpec(
                        carouselView.measuredWidth, MeasureSpec.EXACTLY
                    ), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                val measuredHeight = centerView.measuredHeight
                carouselView.minimumHeight = measuredHeight
            }
        }
    }

    companion object

}
