/*
 * Sets an invoked ValueAnimator's duration to zero and changes nothing else.
 */
package gestures

import android.animation.ValueAnimator

internal object AnchorZeroDurationAnimator : Function1<ValueAnimator, Unit> {
    override fun invoke(param: ValueAnimator) {
        param.duration = 0L
    }
}
