/*
 * A vertical scroll view that keeps its ancestors from taking its gestures, except when the user
 * drags downward while it is already scrolled to the top. Both touch handlers run the same steps
 * on touchStartY. On a down event they ask the grandparent to stop intercepting. They hand the
 * gesture back on up, on cancel, or on a downward pull at the top.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class LockableNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * Y position of the last down event, shared by both handlers, which compare it with later move
     * positions to tell the drag direction.
     */
    private var touchStartY: Float = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY = ev.y
                parent.parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                // Example: a down event at y=100 and a move at y=130 give +30, which is a downward
                // drag. If the view cannot scroll up any further, the gesture goes back to the
                // ancestors and this view declines it.
                if (ev.y - touchStartY > 0 && !canScrollVertically(-1)) {
                    parent.parent.requestDisallowInterceptTouchEvent(false)
                    return false
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                touchStartY = ev.y
                parent.parent.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_UP -> {
                parent.parent.requestDisallowInterceptTouchEvent(false)
                touchStartY = 0F
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY = motionEvent.y
                parent.parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                if (motionEvent.y - touchStartY > 0 && !canScrollVertically(-1)) {
                    parent.parent.requestDisallowInterceptTouchEvent(false)
                    return false
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                touchStartY = motionEvent.y
                parent.parent.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_UP -> {
                parent.parent.requestDisallowInterceptTouchEvent(false)
                touchStartY = 0F
            }
        }

        return super.onTouchEvent(motionEvent)
    }



}
