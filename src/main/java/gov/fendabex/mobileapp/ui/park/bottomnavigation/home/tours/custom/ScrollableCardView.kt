package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.google.android.material.card.MaterialCardView

/**
 * Takes over vertical drags from its children while leaving taps and horizontal swipes to them.
 */
class ScrollableCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var interceptingVerticalScroll = false
    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                interceptingVerticalScroll = false
                false // Let the child view handle the touch event initially
            }

            MotionEvent.ACTION_MOVE -> {
                if (interceptingVerticalScroll) {
                    true // Keep intercepting the vertical scroll
                } else {
                    val dx = ev.x - downX
                    val dy = ev.y - downY
                    // Claimed once the vertical distance passes the touch slop and exceeds the
                    // horizontal one; a tie stays with the child.
                    interceptingVerticalScroll = Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)
                    interceptingVerticalScroll
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Reset the interception variables
                interceptingVerticalScroll = false
                downX = 0f
                downY = 0f
                false // Let the child view handle the touch event
            }

            else -> false // Let the child view handle other touch events
        }
    }

    /**
     * Children show their pressed state at once instead of waiting to see if a scroll starts.
     */
    override fun shouldDelayChildPressedState(): Boolean {
        return false
    }

}
