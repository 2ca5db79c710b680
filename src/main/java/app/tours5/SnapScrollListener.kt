/*
 * Reports the adapter position of the view that the SnapHelper would snap to. Depending on
 * ScrollMode, it checks on every scroll callback or only when scrolling comes to rest.
 * lastPosition filters out repeats, so the listener hears only about changes. setLastPosition lets
 * a caller seed that value, so that a position it already knows about is not reported again.
 */
package app.tours5

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import tours.SnapPositionListener

class SnapScrollListener(
    private val snapHelper: SnapHelper,
    private val behavior: ScrollMode,
    private val listener: SnapPositionListener?
) : RecyclerView.OnScrollListener() {
    /**
     * Starts at -1, the same value as RecyclerView.NO_POSITION, so finding no snap view before any
     * report triggers no callback.
     */
    private var lastPosition = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == ScrollMode.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifyPositionChanged(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == ScrollMode.NOTIFY_ON_SCROLL) {
            notifyPositionChanged(recyclerView)
        }
    }

    /**
     * Seeding with, say, 2 means a later snap to 2 is skipped and only a move elsewhere is
     * reported.
     */
    fun setLastPosition(lastPosition: Int) {
        this.lastPosition = lastPosition
    }

    enum class ScrollMode {
        NOTIFY_ON_SCROLL, NOTIFY_ON_SCROLL_STATE_IDLE
    }

    /**
     * Returns the position of the snapped view, or NO_POSITION if there is none
     */
    private fun findSnapPosition(snapHelper: SnapHelper, recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        // No snap view, for example when no children are laid out, yields NO_POSITION. That value
        // is still reported if it differs from the last one.
        val snapView = snapHelper.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        return layoutManager.getPosition(snapView)
    }

    private fun notifyPositionChanged(recyclerView: RecyclerView) {
        val position = findSnapPosition(snapHelper, recyclerView)
        // For example, going from 3 to 3 stays silent, while going from 3 to 4, or from 4 to
        // NO_POSITION, fires onSnapped.
        if (lastPosition != position) {
            listener?.onSnapped(position)
            // Updated even when no listener is attached, so a listener added later would not hear
            // of the current position.
            lastPosition = position
        }
    }

}
