/*
 * Sets an invoked ValueAnimator's duration to zero and changes nothing else.
 */
package gestures

import android.animation.ValueAnimator

internal object AnchorZeroDurationAnimatorAlt : Function1<ValueAnimator, Unit> {
    override fun invoke(it: ValueAnimator) {
        it.duration = 0L
    }
}
